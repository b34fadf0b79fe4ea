package com.galtetro.baseui;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int base_open_in_anim = 0x7f01000c;
        public static final int base_open_out_anim = 0x7f01000d;

        public static final int dialog_enter_anim = 0x7f01001e;
        public static final int dialog_exit_anim = 0x7f01001f;
    }

    public static final class attr {
        private attr() {
        }

        public static final int SpinKitViewStyle = 0x7f030000;
        public static final int SpinKit_Color = 0x7f030001;
        public static final int SpinKit_Style = 0x7f030002;
        public static final int align = 0x7f03002c;
        public static final int allClickable = 0x7f03002d;
        public static final int animDuration = 0x7f030032;
        public static final int banner_auto_loop = 0x7f030050;
        public static final int banner_indicator_gravity = 0x7f030051;
        public static final int banner_indicator_height = 0x7f030052;
        public static final int banner_indicator_margin = 0x7f030053;
        public static final int banner_indicator_marginBottom = 0x7f030054;
        public static final int banner_indicator_marginLeft = 0x7f030055;
        public static final int banner_indicator_marginRight = 0x7f030056;
        public static final int banner_indicator_marginTop = 0x7f030057;
        public static final int banner_indicator_normal_color = 0x7f030058;
        public static final int banner_indicator_normal_width = 0x7f030059;
        public static final int banner_indicator_radius = 0x7f03005a;
        public static final int banner_indicator_selected_color = 0x7f03005b;
        public static final int banner_indicator_selected_width = 0x7f03005c;
        public static final int banner_indicator_space = 0x7f03005d;
        public static final int banner_infinite_loop = 0x7f03005e;
        public static final int banner_loop_time = 0x7f03005f;
        public static final int banner_orientation = 0x7f030060;
        public static final int banner_radius = 0x7f030061;
        public static final int banner_round_bottom_left = 0x7f030062;
        public static final int banner_round_bottom_right = 0x7f030063;
        public static final int banner_round_top_left = 0x7f030064;
        public static final int banner_round_top_right = 0x7f030065;

        public static final int barBackImage = 0x7f030066;
        public static final int barBackground = 0x7f030067;
        public static final int barRightImage = 0x7f030069;
        public static final int barRightText = 0x7f03006a;
        public static final int barTitle = 0x7f03006b;

        public static final int bsb_always_show_bubble = 0x7f03008c;
        public static final int bsb_always_show_bubble_delay = 0x7f03008d;
        public static final int bsb_anim_duration = 0x7f03008e;
        public static final int bsb_auto_adjust_section_mark = 0x7f03008f;
        public static final int bsb_bubble_color = 0x7f030090;
        public static final int bsb_bubble_text_color = 0x7f030091;
        public static final int bsb_bubble_text_size = 0x7f030092;
        public static final int bsb_hide_bubble = 0x7f030093;
        public static final int bsb_is_float_type = 0x7f030094;
        public static final int bsb_max = 0x7f030095;
        public static final int bsb_min = 0x7f030096;
        public static final int bsb_progress = 0x7f030097;
        public static final int bsb_rtl = 0x7f030098;
        public static final int bsb_second_track_color = 0x7f030099;
        public static final int bsb_second_track_size = 0x7f03009a;
        public static final int bsb_section_count = 0x7f03009b;
        public static final int bsb_section_text_color = 0x7f03009c;
        public static final int bsb_section_text_interval = 0x7f03009d;
        public static final int bsb_section_text_position = 0x7f03009e;
        public static final int bsb_section_text_size = 0x7f03009f;
        public static final int bsb_seek_by_section = 0x7f0300a0;
        public static final int bsb_seek_step_section = 0x7f0300a1;
        public static final int bsb_show_progress_in_float = 0x7f0300a2;
        public static final int bsb_show_section_mark = 0x7f0300a3;
        public static final int bsb_show_section_text = 0x7f0300a4;
        public static final int bsb_show_thumb_text = 0x7f0300a5;
        public static final int bsb_thumb_color = 0x7f0300a6;
        public static final int bsb_thumb_radius = 0x7f0300a7;
        public static final int bsb_thumb_radius_on_dragging = 0x7f0300a8;
        public static final int bsb_thumb_text_color = 0x7f0300a9;
        public static final int bsb_thumb_text_size = 0x7f0300aa;
        public static final int bsb_touch_to_seek = 0x7f0300ab;
        public static final int bsb_track_color = 0x7f0300ac;
        public static final int bsb_track_size = 0x7f0300ad;
        public static final int charSpacingExtra = 0x7f0300c4;
        public static final int collapseDrawable = 0x7f0300f3;
        public static final int collapseExpandGrarity = 0x7f0300f4;
        public static final int collapseExpandTextColor = 0x7f0300f5;
        public static final int collapseExpandTextSize = 0x7f0300f6;
        public static final int contentTextColor = 0x7f030129;
        public static final int contentTextSize = 0x7f03012a;
        public static final int drawableGrarity = 0x7f030163;
        public static final int expandDrawable = 0x7f030187;
        public static final int isDisplayIcon = 0x7f0301ee;
        public static final int lineSpacingExtra = 0x7f030258;
        public static final int maxCollapsedLines = 0x7f03028b;
        public static final int normal_drawable = 0x7f0302c2;
        public static final int punctuationConvert = 0x7f0302f4;
        public static final int selected_drawable = 0x7f03031b;
        public static final int showActionMenu = 0x7f030323;
        public static final int textCollapse = 0x7f0303d0;
        public static final int textExpand = 0x7f0303d4;
        public static final int textHeightLightColor = 0x7f0303d5;
        public static final int textLeftToRight = 0x7f0303d8;
        public static final int underLineColor = 0x7f030418;
        public static final int underLineText = 0x7f030419;
        public static final int underLineWidth = 0x7f03041a;
        public static final int underlineOffset = 0x7f03041b;
    }

    public static final class color {
        private color() {
        }

        public static final int c_333333 = 0x7f05002b;
        public static final int c_666666 = 0x7f05002c;
        public static final int c_999999 = 0x7f05002d;
        public static final int c_f5f5f5 = 0x7f05002e;
        public static final int colorPrimary = 0x7f050034;
        public static final int white = 0x7f0500dc;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_corner_white = 0x7f07005a;
        public static final int bg_corner_white_10 = 0x7f07005b;
        public static final int bg_corner_white_15 = 0x7f07005c;
        public static final int bg_corner_white_20 = 0x7f07005e;
        public static final int bg_loading_view = 0x7f070060;
        public static final int bg_top_corner_white_10 = 0x7f070061;
        public static final int bg_top_corner_white_20 = 0x7f070063;
        public static final int bg_top_left_corner_white_10 = 0x7f070064;
        public static final int bg_top_right_corner_white_10 = 0x7f070065;

    }

    public static final class id {
        private id() {
        }

        public static final int ChasingDots = 0x7f080008;
        public static final int Circle = 0x7f080009;
        public static final int CubeGrid = 0x7f08000a;
        public static final int DoubleBounce = 0x7f08000b;
        public static final int FadingCircle = 0x7f08000d;
        public static final int FoldingCube = 0x7f080010;
        public static final int MultiplePulse = 0x7f080013;
        public static final int MultiplePulseRing = 0x7f080014;
        public static final int Pulse = 0x7f080016;
        public static final int PulseRing = 0x7f080017;
        public static final int RotatingCircle = 0x7f080018;
        public static final int RotatingPlane = 0x7f080019;
        public static final int ThreeBounce = 0x7f080022;
        public static final int WanderingCubes = 0x7f080024;
        public static final int Wave = 0x7f080025;
        public static final int banner_data_key = 0x7f08006b;
        public static final int banner_pos_key = 0x7f08006c;
        public static final int below_section_mark = 0x7f080071;
        public static final int bottom_sides = 0x7f080075;
        public static final int center = 0x7f08007c;
        public static final int clContainer = 0x7f08008b;
        public static final int divider = 0x7f0800b5;
        public static final int expandable_text = 0x7f0800cc;
        public static final int horizontal = 0x7f0800eb;
        public static final int id_view_loading = 0x7f0800ee;
        public static final int indicator = 0x7f0800f3;
        public static final int ivBack = 0x7f0800fa;
        public static final int ivRight1 = 0x7f0800fe;
        public static final int ivRight2 = 0x7f0800ff;
        public static final int ivRight3 = 0x7f080100;
        public static final int iv_expand_left = 0x7f080103;
        public static final int iv_expand_right = 0x7f080104;
        public static final int left = 0x7f08010a;
        public static final int ll_expand = 0x7f080112;
        public static final int loadingView = 0x7f080117;
        public static final int right = 0x7f080181;
        public static final int sides = 0x7f0801c0;
        public static final int tvContent = 0x7f08021e;
        public static final int tvLeft = 0x7f080225;
        public static final int tvMessage = 0x7f080226;
        public static final int tvNarTitle = 0x7f080228;
        public static final int tvRight = 0x7f08022b;
        public static final int tvTitle = 0x7f080230;
        public static final int tv_expand = 0x7f080233;
        public static final int vertical = 0x7f08023a;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_alert = 0x7f0b003e;
        public static final int dialog_embedded_loading = 0x7f0b003f;
        public static final int dialog_loading = 0x7f0b0041;
        public static final int item_expand_collapse = 0x7f0b0058;
        public static final int layout_universal_indicator = 0x7f0b0063;
        public static final int view_navigation = 0x7f0b00b6;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_back_black = 0x7f0d0002;
        public static final int ic_keyboard_arrow_down_black_24dp = 0x7f0d000a;
        public static final int icon_green_arrow_down = 0x7f0d001c;
        public static final int icon_green_arrow_up = 0x7f0d001d;
    }

    public static final class string {
        private string() {
        }

        public static final int banner_adapter_null_error = 0x7f0f001f;

        public static final int collapse = 0x7f0f002b;
        public static final int expand = 0x7f0f002e;
        public static final int indicator_color_error = 0x7f0f0034;

    }

    public static final class style {
        private style() {
        }

        public static final int BaseDialogTheme = 0x7f1000e4;
        public static final int DialogWindowAnimButtomToTop = 0x7f1000e8;
        public static final int SpinKitView = 0x7f100129;
        public static final int SpinKitView_ChasingDots = 0x7f10012a;
        public static final int SpinKitView_Circle = 0x7f10012b;
        public static final int SpinKitView_CubeGrid = 0x7f10012c;
        public static final int SpinKitView_DoubleBounce = 0x7f10012d;
        public static final int SpinKitView_FadingCircle = 0x7f10012e;
        public static final int SpinKitView_FoldingCube = 0x7f10012f;
        public static final int SpinKitView_Large = 0x7f100130;
        public static final int SpinKitView_Large_ChasingDots = 0x7f100131;
        public static final int SpinKitView_Large_Circle = 0x7f100132;
        public static final int SpinKitView_Large_CubeGrid = 0x7f100133;
        public static final int SpinKitView_Large_DoubleBounce = 0x7f100134;
        public static final int SpinKitView_Large_FadingCircle = 0x7f100135;
        public static final int SpinKitView_Large_FoldingCube = 0x7f100136;
        public static final int SpinKitView_Large_MultiplePulse = 0x7f100137;
        public static final int SpinKitView_Large_MultiplePulseRing = 0x7f100138;
        public static final int SpinKitView_Large_Pulse = 0x7f100139;
        public static final int SpinKitView_Large_PulseRing = 0x7f10013a;
        public static final int SpinKitView_Large_RotatingCircle = 0x7f10013b;
        public static final int SpinKitView_Large_RotatingPlane = 0x7f10013c;
        public static final int SpinKitView_Large_ThreeBounce = 0x7f10013d;
        public static final int SpinKitView_Large_WanderingCubes = 0x7f10013e;
        public static final int SpinKitView_Large_Wave = 0x7f10013f;
        public static final int SpinKitView_MultiplePulse = 0x7f100140;
        public static final int SpinKitView_MultiplePulseRing = 0x7f100141;
        public static final int SpinKitView_Pulse = 0x7f100142;
        public static final int SpinKitView_PulseRing = 0x7f100143;
        public static final int SpinKitView_RotatingCircle = 0x7f100144;
        public static final int SpinKitView_RotatingPlane = 0x7f100145;
        public static final int SpinKitView_Small = 0x7f100146;
        public static final int SpinKitView_Small_ChasingDots = 0x7f100147;
        public static final int SpinKitView_Small_Circle = 0x7f100148;
        public static final int SpinKitView_Small_CubeGrid = 0x7f100149;
        public static final int SpinKitView_Small_DoubleBounce = 0x7f10014a;
        public static final int SpinKitView_Small_FadingCircle = 0x7f10014b;
        public static final int SpinKitView_Small_FoldingCube = 0x7f10014c;
        public static final int SpinKitView_Small_MultiplePulse = 0x7f10014d;
        public static final int SpinKitView_Small_MultiplePulseRing = 0x7f10014e;
        public static final int SpinKitView_Small_Pulse = 0x7f10014f;
        public static final int SpinKitView_Small_PulseRing = 0x7f100150;
        public static final int SpinKitView_Small_RotatingCircle = 0x7f100151;
        public static final int SpinKitView_Small_RotatingPlane = 0x7f100152;
        public static final int SpinKitView_Small_ThreeBounce = 0x7f100153;
        public static final int SpinKitView_Small_WanderingCubes = 0x7f100154;
        public static final int SpinKitView_Small_Wave = 0x7f100155;
        public static final int SpinKitView_ThreeBounce = 0x7f100156;
        public static final int SpinKitView_WanderingCubes = 0x7f100157;
        public static final int SpinKitView_Wave = 0x7f100158;
    }

    public static final class styleable {
        private styleable() {
        }

        /** Attributes that can be used with a AlignTextView.
         * @attr align
         */
        public static final int AlignTextView_align = 0;

        public static final int[] AlignTextView = new int[]{
                0x7f03002c
        };
        /** Attributes that can be used with a BEAlignTextView.
         * @attr punctuationConvert
         */
        public static final int BEAlignTextView_punctuationConvert = 0;

        public static final int[] BEAlignTextView = new int[]{
                0x7f0302f4
        };
        /** Attributes that can be used with a Banner.
         * @attr banner_auto_loop
         * @attr banner_indicator_gravity
         * @attr banner_indicator_height
         * @attr banner_indicator_margin
         * @attr banner_indicator_marginBottom
         * @attr banner_indicator_marginLeft
         * @attr banner_indicator_marginRight
         * @attr banner_indicator_marginTop
         * @attr banner_indicator_normal_color
         * @attr banner_indicator_normal_width
         * @attr banner_indicator_radius
         * @attr banner_indicator_selected_color
         * @attr banner_indicator_selected_width
         * @attr banner_indicator_space
         * @attr banner_infinite_loop
         * @attr banner_loop_time
         * @attr banner_orientation
         * @attr banner_radius
         * @attr banner_round_bottom_left
         * @attr banner_round_bottom_right
         * @attr banner_round_top_left
         * @attr banner_round_top_right
         */
        public static final int Banner_banner_auto_loop = 0;
        public static final int Banner_banner_indicator_gravity = 1;
        public static final int Banner_banner_indicator_height = 2;
        public static final int Banner_banner_indicator_margin = 3;
        public static final int Banner_banner_indicator_marginBottom = 4;
        public static final int Banner_banner_indicator_marginLeft = 5;
        public static final int Banner_banner_indicator_marginRight = 6;
        public static final int Banner_banner_indicator_marginTop = 7;
        public static final int Banner_banner_indicator_normal_color = 8;
        public static final int Banner_banner_indicator_normal_width = 9;
        public static final int Banner_banner_indicator_radius = 10;
        public static final int Banner_banner_indicator_selected_color = 11;
        public static final int Banner_banner_indicator_selected_width = 12;
        public static final int Banner_banner_indicator_space = 13;
        public static final int Banner_banner_infinite_loop = 14;
        public static final int Banner_banner_loop_time = 15;
        public static final int Banner_banner_orientation = 16;
        public static final int Banner_banner_radius = 17;
        public static final int Banner_banner_round_bottom_left = 18;
        public static final int Banner_banner_round_bottom_right = 19;
        public static final int Banner_banner_round_top_left = 20;
        public static final int Banner_banner_round_top_right = 21;

        public static final int[] Banner = new int[]{
                0x7f030050, 0x7f030051, 0x7f030052, 0x7f030053, 0x7f030054,
                0x7f030055, 0x7f030056, 0x7f030057, 0x7f030058, 0x7f030059,
                0x7f03005a, 0x7f03005b, 0x7f03005c, 0x7f03005d, 0x7f03005e,
                0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063,
                0x7f030064, 0x7f030065
        };
        /** Attributes that can be used with a BubbleSeekBar.
         * @attr android:enabled
         * @attr bsb_always_show_bubble
         * @attr bsb_always_show_bubble_delay
         * @attr bsb_anim_duration
         * @attr bsb_auto_adjust_section_mark
         * @attr bsb_bubble_color
         * @attr bsb_bubble_text_color
         * @attr bsb_bubble_text_size
         * @attr bsb_hide_bubble
         * @attr bsb_is_float_type
         * @attr bsb_max
         * @attr bsb_min
         * @attr bsb_progress
         * @attr bsb_rtl
         * @attr bsb_second_track_color
         * @attr bsb_second_track_size
         * @attr bsb_section_count
         * @attr bsb_section_text_color
         * @attr bsb_section_text_interval
         * @attr bsb_section_text_position
         * @attr bsb_section_text_size
         * @attr bsb_seek_by_section
         * @attr bsb_seek_step_section
         * @attr bsb_show_progress_in_float
         * @attr bsb_show_section_mark
         * @attr bsb_show_section_text
         * @attr bsb_show_thumb_text
         * @attr bsb_thumb_color
         * @attr bsb_thumb_radius
         * @attr bsb_thumb_radius_on_dragging
         * @attr bsb_thumb_text_color
         * @attr bsb_thumb_text_size
         * @attr bsb_touch_to_seek
         * @attr bsb_track_color
         * @attr bsb_track_size
         */
        public static final int BubbleSeekBar_android_enabled = 0;
        public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
        public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
        public static final int BubbleSeekBar_bsb_anim_duration = 3;
        public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
        public static final int BubbleSeekBar_bsb_bubble_color = 5;
        public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
        public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
        public static final int BubbleSeekBar_bsb_hide_bubble = 8;
        public static final int BubbleSeekBar_bsb_is_float_type = 9;
        public static final int BubbleSeekBar_bsb_max = 10;
        public static final int BubbleSeekBar_bsb_min = 11;
        public static final int BubbleSeekBar_bsb_progress = 12;
        public static final int BubbleSeekBar_bsb_rtl = 13;
        public static final int BubbleSeekBar_bsb_second_track_color = 14;
        public static final int BubbleSeekBar_bsb_second_track_size = 15;
        public static final int BubbleSeekBar_bsb_section_count = 16;
        public static final int BubbleSeekBar_bsb_section_text_color = 17;
        public static final int BubbleSeekBar_bsb_section_text_interval = 18;
        public static final int BubbleSeekBar_bsb_section_text_position = 19;
        public static final int BubbleSeekBar_bsb_section_text_size = 20;
        public static final int BubbleSeekBar_bsb_seek_by_section = 21;
        public static final int BubbleSeekBar_bsb_seek_step_section = 22;
        public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
        public static final int BubbleSeekBar_bsb_show_section_mark = 24;
        public static final int BubbleSeekBar_bsb_show_section_text = 25;
        public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
        public static final int BubbleSeekBar_bsb_thumb_color = 27;
        public static final int BubbleSeekBar_bsb_thumb_radius = 28;
        public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
        public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
        public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
        public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
        public static final int BubbleSeekBar_bsb_track_color = 33;
        public static final int BubbleSeekBar_bsb_track_size = 34;

        public static final int[] BubbleSeekBar = new int[]{
                0x0101000e, 0x7f03008c, 0x7f03008d, 0x7f03008e, 0x7f03008f,
                0x7f030090, 0x7f030091, 0x7f030092, 0x7f030093, 0x7f030094,
                0x7f030095, 0x7f030096, 0x7f030097, 0x7f030098, 0x7f030099,
                0x7f03009a, 0x7f03009b, 0x7f03009c, 0x7f03009d, 0x7f03009e,
                0x7f03009f, 0x7f0300a0, 0x7f0300a1, 0x7f0300a2, 0x7f0300a3,
                0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8,
                0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac, 0x7f0300ad
        };
        /** Attributes that can be used with a DrawableIndicator.
         * @attr normal_drawable
         * @attr selected_drawable
         */
        public static final int DrawableIndicator_normal_drawable = 0;
        public static final int DrawableIndicator_selected_drawable = 1;

        public static final int[] DrawableIndicator = new int[]{
                0x7f0302c2, 0x7f03031b
        };
        /** Attributes that can be used with a ExpandableTextView.
         * @attr allClickable
         * @attr animDuration
         * @attr collapseDrawable
         * @attr collapseExpandGrarity
         * @attr collapseExpandTextColor
         * @attr collapseExpandTextSize
         * @attr contentTextColor
         * @attr contentTextSize
         * @attr drawableGrarity
         * @attr expandDrawable
         * @attr isDisplayIcon
         * @attr maxCollapsedLines
         * @attr textCollapse
         * @attr textExpand
         */
        public static final int ExpandableTextView_allClickable = 0;
        public static final int ExpandableTextView_animDuration = 1;
        public static final int ExpandableTextView_collapseDrawable = 2;
        public static final int ExpandableTextView_collapseExpandGrarity = 3;
        public static final int ExpandableTextView_collapseExpandTextColor = 4;
        public static final int ExpandableTextView_collapseExpandTextSize = 5;
        public static final int ExpandableTextView_contentTextColor = 6;
        public static final int ExpandableTextView_contentTextSize = 7;
        public static final int ExpandableTextView_drawableGrarity = 8;
        public static final int ExpandableTextView_expandDrawable = 9;
        public static final int ExpandableTextView_isDisplayIcon = 10;
        public static final int ExpandableTextView_maxCollapsedLines = 11;
        public static final int ExpandableTextView_textCollapse = 12;
        public static final int ExpandableTextView_textExpand = 13;

        public static final int[] ExpandableTextView = new int[]{
                0x7f03002d, 0x7f030032, 0x7f0300f3, 0x7f0300f4, 0x7f0300f5,
                0x7f0300f6, 0x7f030129, 0x7f03012a, 0x7f030163, 0x7f030187,
                0x7f0301ee, 0x7f03028b, 0x7f0303d0, 0x7f0303d4
        };
        /** Attributes that can be used with a SpinKitView.
         * @attr SpinKit_Color
         * @attr SpinKit_Style
         */
        public static final int SpinKitView_SpinKit_Color = 0;
        public static final int SpinKitView_SpinKit_Style = 1;

        public static final int[] SpinKitView = new int[]{
                0x7f030001, 0x7f030002
        };
        /** Attributes that can be used with a VerticalTextView.
         * @attr charSpacingExtra
         * @attr lineSpacingExtra
         * @attr showActionMenu
         * @attr textHeightLightColor
         * @attr textLeftToRight
         * @attr underLineColor
         * @attr underLineText
         * @attr underLineWidth
         * @attr underlineOffset
         */
        public static final int VerticalTextView_charSpacingExtra = 0;
        public static final int VerticalTextView_lineSpacingExtra = 1;
        public static final int VerticalTextView_showActionMenu = 2;
        public static final int VerticalTextView_textHeightLightColor = 3;
        public static final int VerticalTextView_textLeftToRight = 4;
        public static final int VerticalTextView_underLineColor = 5;
        public static final int VerticalTextView_underLineText = 6;
        public static final int VerticalTextView_underLineWidth = 7;
        public static final int VerticalTextView_underlineOffset = 8;

        public static final int[] VerticalTextView = new int[]{
                0x7f0300c4, 0x7f030258, 0x7f030323, 0x7f0303d5, 0x7f0303d8,
                0x7f030418, 0x7f030419, 0x7f03041a, 0x7f03041b
        };
        /** Attributes that can be used with a navigationBar.
         * @attr barBackImage
         * @attr barBackground
         * @attr barRightImage
         * @attr barRightText
         * @attr barTitle
         */
        public static final int navigationBar_barBackImage = 0;
        public static final int navigationBar_barBackground = 1;
        public static final int navigationBar_barRightImage = 2;
        public static final int navigationBar_barRightText = 3;
        public static final int navigationBar_barTitle = 4;

        public static final int[] navigationBar = new int[]{
                0x7f030066, 0x7f030067, 0x7f030069, 0x7f03006a, 0x7f03006b
        };
    }
}
