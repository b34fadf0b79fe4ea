/*
 * Maps this package's layout resources to their data-binding classes, so that an inflated root
 * view can be wrapped in the matching ViewDataBinding. A layout resource id is first turned into a
 * dense local number from 1 to 47 through INTERNAL_LAYOUT_ID_LOOKUP. That number picks a switch
 * case, which checks the root view's string tag and then constructs the binding. getLayoutId works
 * in the reverse direction and turns such a tag back into the resource id through
 * InnerLayoutIdLookup. The two tables and the switch must list the same 47 layouts with the same
 * tag strings, or a layout will resolve in one direction but not the other. collectDependencies
 * returns the mappers of four other packages.
 */
package com.galtetro.poetry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtetro.poetry.databinding.ActivityColorStyleBindingImpl;
import com.galtetro.poetry.databinding.ActivityDetailAuthorBindingImpl;
import com.galtetro.poetry.databinding.ActivityDetailLabelBindingImpl;
import com.galtetro.poetry.databinding.ActivityDetailPoetryBindingImpl;
import com.galtetro.poetry.databinding.ActivityFeedbackBindingImpl;
import com.galtetro.poetry.databinding.ActivityMainBindingImpl;
import com.galtetro.poetry.databinding.ActivitySearchAuthorBindingImpl;
import com.galtetro.poetry.databinding.ActivitySearchBindingImpl;
import com.galtetro.poetry.databinding.ActivitySearchListBindingImpl;
import com.galtetro.poetry.databinding.ActivitySplashBindingImpl;
import com.galtetro.poetry.databinding.ActivityTestBindingImpl;
import com.galtetro.poetry.databinding.ActivityTextFontBindingImpl;
import com.galtetro.poetry.databinding.ActivityTextSizeBindingImpl;
import com.galtetro.poetry.databinding.ActivtiyCollectBindingImpl;
import com.galtetro.poetry.databinding.ActivtiyHistoryBindingImpl;
import com.galtetro.poetry.databinding.ActivtiySettingBindingImpl;
import com.galtetro.poetry.databinding.FragmentArticleListBindingImpl;
import com.galtetro.poetry.databinding.FragmentBaseNavigatorBindingImpl;
import com.galtetro.poetry.databinding.FragmentBaseRecyclerViewBindingImpl;
import com.galtetro.poetry.databinding.FragmentClassifyArticleBindingImpl;
import com.galtetro.poetry.databinding.FragmentClassifyAuthorBindingImpl;
import com.galtetro.poetry.databinding.FragmentClassifyLabelBindingImpl;
import com.galtetro.poetry.databinding.FragmentPrivateBindingImpl;
import com.galtetro.poetry.databinding.FragmentRhesisListBindingImpl;
import com.galtetro.poetry.databinding.FragmentTabClassifyBindingImpl;
import com.galtetro.poetry.databinding.FragmentTabHomeBindingImpl;
import com.galtetro.poetry.databinding.FragmentTabMyBindingImpl;
import com.galtetro.poetry.databinding.FragmentTabRhesisBindingImpl;
import com.galtetro.poetry.databinding.FragmentWishBindingImpl;
import com.galtetro.poetry.databinding.ItemArrayBindingImpl;
import com.galtetro.poetry.databinding.ItemClassifyArticleBindingImpl;
import com.galtetro.poetry.databinding.ItemClassifyAuthorBindingImpl;
import com.galtetro.poetry.databinding.ItemClassifyLabelBindingImpl;
import com.galtetro.poetry.databinding.ItemClassifyLabelHeaderBindingImpl;
import com.galtetro.poetry.databinding.ItemClassifyRhesisBindingImpl;
import com.galtetro.poetry.databinding.ItemColorStyleBindingImpl;
import com.galtetro.poetry.databinding.ItemFontBindingImpl;
import com.galtetro.poetry.databinding.ItemRhesisCardBindingImpl;
import com.galtetro.poetry.databinding.ItemSearchChildFooterBindingImpl;
import com.galtetro.poetry.databinding.ItemSearchChildHeaderBindingImpl;
import com.galtetro.poetry.databinding.ItemSearchHistoryBindingImpl;
import com.galtetro.poetry.databinding.ItemSearchResultBindingImpl;
import com.galtetro.poetry.databinding.ItemSelectParamBindingImpl;
import com.galtetro.poetry.databinding.LayoutHorRefreshHeaderBindingImpl;
import com.galtetro.poetry.databinding.LayoutRefreshHeaderBindingImpl;
import com.galtetro.poetry.databinding.LayoutUniversalIndicatorBindingImpl;
import com.galtetro.poetry.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper. All lookup state is static and is filled in
 * class initialisers, so instances carry no fields of their own and any number of them behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as "not one of this package's layouts". Each constant is used once as a
   * value in the static table and once as a switch label, so the values only need to be distinct
   * and positive.
   */
  private static final int LAYOUT_ACTIVITYCOLORSTYLE = 1;

  private static final int LAYOUT_ACTIVITYDETAILAUTHOR = 2;

  private static final int LAYOUT_ACTIVITYDETAILLABEL = 3;

  private static final int LAYOUT_ACTIVITYDETAILPOETRY = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSEARCHAUTHOR = 8;

  private static final int LAYOUT_ACTIVITYSEARCHLIST = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYTEST = 11;

  private static final int LAYOUT_ACTIVITYTEXTFONT = 12;

  private static final int LAYOUT_ACTIVITYTEXTSIZE = 13;

  /**
   * The ACTIVTIY spelling follows the layout names activtiy_collect, activtiy_history and
   * activtiy_setting. The constant can be renamed freely, but the tag strings and R.layout fields
   * that go with it use the resource names exactly as they are.
   */
  private static final int LAYOUT_ACTIVTIYCOLLECT = 14;

  private static final int LAYOUT_ACTIVTIYHISTORY = 15;

  private static final int LAYOUT_ACTIVTIYSETTING = 16;

  /**
   * Fragment layouts take numbers 17 to 29, continuing the alphabetical order of the layout names
   * used above.
   */
  private static final int LAYOUT_FRAGMENTARTICLELIST = 17;

  private static final int LAYOUT_FRAGMENTBASENAVIGATOR = 18;

  private static final int LAYOUT_FRAGMENTBASERECYCLERVIEW = 19;

  private static final int LAYOUT_FRAGMENTCLASSIFYARTICLE = 20;

  private static final int LAYOUT_FRAGMENTCLASSIFYAUTHOR = 21;

  private static final int LAYOUT_FRAGMENTCLASSIFYLABEL = 22;

  private static final int LAYOUT_FRAGMENTPRIVATE = 23;

  private static final int LAYOUT_FRAGMENTRHESISLIST = 24;

  private static final int LAYOUT_FRAGMENTTABCLASSIFY = 25;

  private static final int LAYOUT_FRAGMENTTABHOME = 26;

  private static final int LAYOUT_FRAGMENTTABMY = 27;

  private static final int LAYOUT_FRAGMENTTABRHESIS = 28;

  private static final int LAYOUT_FRAGMENTWISH = 29;

  /**
   * Item layouts occupy numbers 30 to 43, in the same alphabetical order.
   */
  private static final int LAYOUT_ITEMARRAY = 30;

  private static final int LAYOUT_ITEMCLASSIFYARTICLE = 31;

  private static final int LAYOUT_ITEMCLASSIFYAUTHOR = 32;

  private static final int LAYOUT_ITEMCLASSIFYLABEL = 33;

  private static final int LAYOUT_ITEMCLASSIFYLABELHEADER = 34;

  private static final int LAYOUT_ITEMCLASSIFYRHESIS = 35;

  private static final int LAYOUT_ITEMCOLORSTYLE = 36;

  private static final int LAYOUT_ITEMFONT = 37;

  private static final int LAYOUT_ITEMRHESISCARD = 38;

  private static final int LAYOUT_ITEMSEARCHCHILDFOOTER = 39;

  private static final int LAYOUT_ITEMSEARCHCHILDHEADER = 40;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 41;

  private static final int LAYOUT_ITEMSEARCHRESULT = 42;

  private static final int LAYOUT_ITEMSELECTPARAM = 43;

  /**
   * Numbers 44 to 47 cover the remaining layout_ and view_ layouts.
   */
  private static final int LAYOUT_LAYOUTHORREFRESHHEADER = 44;

  private static final int LAYOUT_LAYOUTREFRESHHEADER = 45;

  private static final int LAYOUT_LAYOUTUNIVERSALINDICATOR = 46;

  /**
   * 47 is the highest local number and equals both the count of entries put into the table below
   * and its initial capacity. A new layout would take 48 and need matching entries in this table,
   * in the switch and in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWEMPTY = 47;

  /**
   * Keyed by the real R.layout id, with the local number as the value. Its capacity of 47 equals
   * the number of puts, so the static block fills it without growing it. A lookup for any other
   * layout id yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialised, so the table is filled before any getDataBinder
    // call can read it. Each line pairs one layout with its local number. A repeated key would
    // replace the earlier pair and leave one switch case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color_style, LAYOUT_ACTIVITYCOLORSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_author, LAYOUT_ACTIVITYDETAILAUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_label, LAYOUT_ACTIVITYDETAILLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_poetry, LAYOUT_ACTIVITYDETAILPOETRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_author, LAYOUT_ACTIVITYSEARCHAUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_list, LAYOUT_ACTIVITYSEARCHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_font, LAYOUT_ACTIVITYTEXTFONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_size, LAYOUT_ACTIVITYTEXTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activtiy_collect, LAYOUT_ACTIVTIYCOLLECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activtiy_history, LAYOUT_ACTIVTIYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activtiy_setting, LAYOUT_ACTIVTIYSETTING);
        // From here on the fragment layouts are registered; each resource id has to be paired with
        // the constant of the same layout name, or getDataBinder would compare against the wrong
        // tag and throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_navigator, LAYOUT_FRAGMENTBASENAVIGATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_recycler_view, LAYOUT_FRAGMENTBASERECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_article, LAYOUT_FRAGMENTCLASSIFYARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_author, LAYOUT_FRAGMENTCLASSIFYAUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_label, LAYOUT_FRAGMENTCLASSIFYLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private, LAYOUT_FRAGMENTPRIVATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rhesis_list, LAYOUT_FRAGMENTRHESISLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_classify, LAYOUT_FRAGMENTTABCLASSIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my, LAYOUT_FRAGMENTTABMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_rhesis, LAYOUT_FRAGMENTTABRHESIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wish, LAYOUT_FRAGMENTWISH);
        // Item layouts begin here; the recycler item bindings are found through this table in the
        // same way as the activity and fragment layouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_array, LAYOUT_ITEMARRAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_article, LAYOUT_ITEMCLASSIFYARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_author, LAYOUT_ITEMCLASSIFYAUTHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_label, LAYOUT_ITEMCLASSIFYLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_label_header, LAYOUT_ITEMCLASSIFYLABELHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_rhesis, LAYOUT_ITEMCLASSIFYRHESIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_style, LAYOUT_ITEMCOLORSTYLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, LAYOUT_ITEMFONT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rhesis_card, LAYOUT_ITEMRHESISCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_child_footer, LAYOUT_ITEMSEARCHCHILDFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_child_header, LAYOUT_ITEMSEARCHCHILDHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_param, LAYOUT_ITEMSELECTPARAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hor_refresh_header, LAYOUT_LAYOUTHORREFRESHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_header, LAYOUT_LAYOUTREFRESHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_universal_indicator, LAYOUT_LAYOUTUNIVERSALINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Takes the root view of an inflated layout together with its resource id. Example: for
   * R.layout.item_font the table gives 37, so case LAYOUT_ITEMFONT checks that the tag equals
   * "layout/item_font_0" and returns a new ItemFontBindingImpl. A layout id missing from the table
   * skips all of this and returns null without looking at the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0 from SparseIntArray.get, and the next test uses 0 as the signal
    // for a miss.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this package, so views of
      // other layouts may carry any tag, or none, without causing an error here.
      final Object tag = view.getTag();
      // For one of these layouts a missing tag throws a RuntimeException instead of giving a null
      // result, so the caller gets a failure rather than a silently missing binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It compares the tag with String.equals against the exact
      // expected text, then constructs that layout's binding class with the same component and
      // view. Any other tag, such as one belonging to a different layout, throws
      // IllegalArgumentException naming the layout and quoting the received tag. Each case either
      // returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLORSTYLE: {
          // The string constant is the receiver of equals, so a tag that is not a String simply
          // fails the comparison and reaches the throw instead of raising a ClassCastException.
          if("layout/activity_color_style_0".equals(tag)) {
            return new ActivityColorStyleBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which prints its
          // toString form, so a wrong but non-null tag is visible in the exception text.
          throw new IllegalArgumentException("The tag for activity_color_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILAUTHOR: {
          if("layout/activity_detail_author_0".equals(tag)) {
            return new ActivityDetailAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILLABEL: {
          if("layout/activity_detail_label_0".equals(tag)) {
            return new ActivityDetailLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILPOETRY: {
          if("layout/activity_detail_poetry_0".equals(tag)) {
            return new ActivityDetailPoetryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_poetry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        // The same check guards the main activity layout; a root view inflated from activity_main
        // but carrying another layout's tag is rejected here rather than bound to the wrong class.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHAUTHOR: {
          if("layout/activity_search_author_0".equals(tag)) {
            return new ActivitySearchAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHLIST: {
          if("layout/activity_search_list_0".equals(tag)) {
            return new ActivitySearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_test is registered like every other layout and is bound only when its tag reads
        // "layout/activity_test_0".
        case  LAYOUT_ACTIVITYTEST: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTFONT: {
          if("layout/activity_text_font_0".equals(tag)) {
            return new ActivityTextFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTSIZE: {
          if("layout/activity_text_size_0".equals(tag)) {
            return new ActivityTextSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_size is invalid. Received: " + tag);
        }
        // The expected tag keeps the activtiy_ spelling of the layout, and so does the matching
        // key in InnerLayoutIdLookup, so the two directions agree.
        case  LAYOUT_ACTIVTIYCOLLECT: {
          if("layout/activtiy_collect_0".equals(tag)) {
            return new ActivtiyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activtiy_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTIYHISTORY: {
          if("layout/activtiy_history_0".equals(tag)) {
            return new ActivtiyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activtiy_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVTIYSETTING: {
          if("layout/activtiy_setting_0".equals(tag)) {
            return new ActivtiySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activtiy_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASENAVIGATOR: {
          if("layout/fragment_base_navigator_0".equals(tag)) {
            return new FragmentBaseNavigatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_navigator is invalid. Received: " + tag);
        }
        // Layout names containing several words, such as fragment_base_recycler_view, appear in
        // the tag with their underscores intact; the comparison is on the full text and nothing is
        // normalised.
        case  LAYOUT_FRAGMENTBASERECYCLERVIEW: {
          if("layout/fragment_base_recycler_view_0".equals(tag)) {
            return new FragmentBaseRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYARTICLE: {
          if("layout/fragment_classify_article_0".equals(tag)) {
            return new FragmentClassifyArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYAUTHOR: {
          if("layout/fragment_classify_author_0".equals(tag)) {
            return new FragmentClassifyAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_author is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYLABEL: {
          if("layout/fragment_classify_label_0".equals(tag)) {
            return new FragmentClassifyLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_label is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVATE: {
          if("layout/fragment_private_0".equals(tag)) {
            return new FragmentPrivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_private is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRHESISLIST: {
          if("layout/fragment_rhesis_list_0".equals(tag)) {
            return new FragmentRhesisListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rhesis_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCLASSIFY: {
          if("layout/fragment_tab_classify_0".equals(tag)) {
            return new FragmentTabClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMY: {
          if("layout/fragment_tab_my_0".equals(tag)) {
            return new FragmentTabMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABRHESIS: {
          if("layout/fragment_tab_rhesis_0".equals(tag)) {
            return new FragmentTabRhesisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_rhesis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWISH: {
          if("layout/fragment_wish_0".equals(tag)) {
            return new FragmentWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wish is invalid. Received: " + tag);
        }
        // item_array follows the same rule: the tag must be exactly "layout/item_array_0" for
        // ItemArrayBindingImpl to be created.
        case  LAYOUT_ITEMARRAY: {
          if("layout/item_array_0".equals(tag)) {
            return new ItemArrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_array is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYARTICLE: {
          if("layout/item_classify_article_0".equals(tag)) {
            return new ItemClassifyArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYAUTHOR: {
          if("layout/item_classify_author_0".equals(tag)) {
            return new ItemClassifyAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_author is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYLABEL: {
          if("layout/item_classify_label_0".equals(tag)) {
            return new ItemClassifyLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_label is invalid. Received: " + tag);
        }
        // item_classify_label_header has a case of its own, separate from item_classify_label.
        // Because equals is exact, the label tag is rejected here, and this header tag is rejected
        // in the label case.
        case  LAYOUT_ITEMCLASSIFYLABELHEADER: {
          if("layout/item_classify_label_header_0".equals(tag)) {
            return new ItemClassifyLabelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_label_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYRHESIS: {
          if("layout/item_classify_rhesis_0".equals(tag)) {
            return new ItemClassifyRhesisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_rhesis is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORSTYLE: {
          if("layout/item_color_style_0".equals(tag)) {
            return new ItemColorStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONT: {
          if("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRHESISCARD: {
          if("layout/item_rhesis_card_0".equals(tag)) {
            return new ItemRhesisCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rhesis_card is invalid. Received: " + tag);
        }
        // The footer and header cases that follow are two separate layouts, each with its own tag;
        // their tags cannot be swapped.
        case  LAYOUT_ITEMSEARCHCHILDFOOTER: {
          if("layout/item_search_child_footer_0".equals(tag)) {
            return new ItemSearchChildFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_child_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCHILDHEADER: {
          if("layout/item_search_child_header_0".equals(tag)) {
            return new ItemSearchChildHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_child_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPARAM: {
          if("layout/item_select_param_0".equals(tag)) {
            return new ItemSelectParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_param is invalid. Received: " + tag);
        }
        // The horizontal and the plain refresh header layouts differ only by "hor_" in their
        // names, and the exact comparison keeps their tags apart.
        case  LAYOUT_LAYOUTHORREFRESHHEADER: {
          if("layout/layout_hor_refresh_header_0".equals(tag)) {
            return new LayoutHorRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hor_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHHEADER: {
          if("layout/layout_refresh_header_0".equals(tag)) {
            return new LayoutRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUNIVERSALINDICATOR: {
          if("layout/layout_universal_indicator_0".equals(tag)) {
            return new LayoutUniversalIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_universal_indicator is invalid. Received: " + tag);
        }
        // Last case, for local number 47; a newly added layout would need its own case after this
        // one.
        case  LAYOUT_VIEWEMPTY: {
          if("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the table, because every id that is listed either returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Overload for a binding built from several root views; only views[0] supplies the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is consulted, so reading views[0] below
    // cannot go past the end of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; later entries of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a layout in the table with a non-null tag the method
      // continues to the final return null. A null tag still throws first.
      switch(localizedLayoutId) {
      }
    }
    // Also the result for any layout id outside the table.
    return null;
  }

  /**
   * Reverse of getDataBinder's lookup: it maps a tag such as "layout/view_empty_0" to
   * R.layout.view_empty. A null tag and an unknown tag both give 0, so callers cannot tell them
   * apart by the result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here starts that nested class's initialisation, so the map is
    // built on the first call of getLayoutId and not when this mapper is created.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null directly would throw
    // NullPointerException. The conditional returns 0 in its place.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-resource id into its name through InnerBrLookup. Only id 0 is known, and it
   * gives "_all". SparseArray.get returns null for every other id, and that null is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on each call: one from the data-binding library's
   * base adapters and three from other packages. The list capacity of 4 equals the number of
   * mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galtetro.baselogic.DataBinderMapperImpl());
    result.add(new com.galtetro.baseui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class it is
   * initialised on first use, not together with the outer class. Its capacity of 1 matches its
   * single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only binding-resource id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. It lists the same 47 tag strings that
   * getDataBinder compares against. A tag that is in the switch but missing here makes getLayoutId
   * return 0 for it, even though binding that layout would succeed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, including the "layout/" prefix and the "_0" suffix. Lookups
     * use String equality, so spelling and case must match exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each put pairs a tag with the layout whose switch case expects it. For example,
      // "layout/activity_color_style_0" here and case LAYOUT_ACTIVITYCOLORSTYLE both point at
      // activity_color_style. A repeated key would replace the earlier value.
      sKeys.put("layout/activity_color_style_0", com.galtetro.poetry.R.layout.activity_color_style);
      sKeys.put("layout/activity_detail_author_0", com.galtetro.poetry.R.layout.activity_detail_author);
      sKeys.put("layout/activity_detail_label_0", com.galtetro.poetry.R.layout.activity_detail_label);
      sKeys.put("layout/activity_detail_poetry_0", com.galtetro.poetry.R.layout.activity_detail_poetry);
      sKeys.put("layout/activity_feedback_0", com.galtetro.poetry.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.galtetro.poetry.R.layout.activity_main);
      sKeys.put("layout/activity_search_0", com.galtetro.poetry.R.layout.activity_search);
      sKeys.put("layout/activity_search_author_0", com.galtetro.poetry.R.layout.activity_search_author);
      sKeys.put("layout/activity_search_list_0", com.galtetro.poetry.R.layout.activity_search_list);
      sKeys.put("layout/activity_splash_0", com.galtetro.poetry.R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", com.galtetro.poetry.R.layout.activity_test);
      sKeys.put("layout/activity_text_font_0", com.galtetro.poetry.R.layout.activity_text_font);
      sKeys.put("layout/activity_text_size_0", com.galtetro.poetry.R.layout.activity_text_size);
      // The activtiy_ tags keep that spelling so that they equal the strings tested in the
      // LAYOUT_ACTIVTIY cases of getDataBinder.
      sKeys.put("layout/activtiy_collect_0", com.galtetro.poetry.R.layout.activtiy_collect);
      sKeys.put("layout/activtiy_history_0", com.galtetro.poetry.R.layout.activtiy_history);
      sKeys.put("layout/activtiy_setting_0", com.galtetro.poetry.R.layout.activtiy_setting);
      sKeys.put("layout/fragment_article_list_0", com.galtetro.poetry.R.layout.fragment_article_list);
      sKeys.put("layout/fragment_base_navigator_0", com.galtetro.poetry.R.layout.fragment_base_navigator);
      sKeys.put("layout/fragment_base_recycler_view_0", com.galtetro.poetry.R.layout.fragment_base_recycler_view);
      sKeys.put("layout/fragment_classify_article_0", com.galtetro.poetry.R.layout.fragment_classify_article);
      sKeys.put("layout/fragment_classify_author_0", com.galtetro.poetry.R.layout.fragment_classify_author);
      sKeys.put("layout/fragment_classify_label_0", com.galtetro.poetry.R.layout.fragment_classify_label);
      sKeys.put("layout/fragment_private_0", com.galtetro.poetry.R.layout.fragment_private);
      sKeys.put("layout/fragment_rhesis_list_0", com.galtetro.poetry.R.layout.fragment_rhesis_list);
      sKeys.put("layout/fragment_tab_classify_0", com.galtetro.poetry.R.layout.fragment_tab_classify);
      sKeys.put("layout/fragment_tab_home_0", com.galtetro.poetry.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_my_0", com.galtetro.poetry.R.layout.fragment_tab_my);
      sKeys.put("layout/fragment_tab_rhesis_0", com.galtetro.poetry.R.layout.fragment_tab_rhesis);
      sKeys.put("layout/fragment_wish_0", com.galtetro.poetry.R.layout.fragment_wish);
      // Item tags start here and map back to the same item layouts that INTERNAL_LAYOUT_ID_LOOKUP
      // numbers from 30 upward.
      sKeys.put("layout/item_array_0", com.galtetro.poetry.R.layout.item_array);
      sKeys.put("layout/item_classify_article_0", com.galtetro.poetry.R.layout.item_classify_article);
      sKeys.put("layout/item_classify_author_0", com.galtetro.poetry.R.layout.item_classify_author);
      sKeys.put("layout/item_classify_label_0", com.galtetro.poetry.R.layout.item_classify_label);
      sKeys.put("layout/item_classify_label_header_0", com.galtetro.poetry.R.layout.item_classify_label_header);
      sKeys.put("layout/item_classify_rhesis_0", com.galtetro.poetry.R.layout.item_classify_rhesis);
      sKeys.put("layout/item_color_style_0", com.galtetro.poetry.R.layout.item_color_style);
      sKeys.put("layout/item_font_0", com.galtetro.poetry.R.layout.item_font);
      sKeys.put("layout/item_rhesis_card_0", com.galtetro.poetry.R.layout.item_rhesis_card);
      sKeys.put("layout/item_search_child_footer_0", com.galtetro.poetry.R.layout.item_search_child_footer);
      sKeys.put("layout/item_search_child_header_0", com.galtetro.poetry.R.layout.item_search_child_header);
      sKeys.put("layout/item_search_history_0", com.galtetro.poetry.R.layout.item_search_history);
      sKeys.put("layout/item_search_result_0", com.galtetro.poetry.R.layout.item_search_result);
      sKeys.put("layout/item_select_param_0", com.galtetro.poetry.R.layout.item_select_param);
      sKeys.put("layout/layout_hor_refresh_header_0", com.galtetro.poetry.R.layout.layout_hor_refresh_header);
      sKeys.put("layout/layout_refresh_header_0", com.galtetro.poetry.R.layout.layout_refresh_header);
      sKeys.put("layout/layout_universal_indicator_0", com.galtetro.poetry.R.layout.layout_universal_indicator);
      // Last of the 47 entries, mirroring the final pair in INTERNAL_LAYOUT_ID_LOOKUP and the
      // final switch case.
      sKeys.put("layout/view_empty_0", com.galtetro.poetry.R.layout.view_empty);
    }
  }
}
