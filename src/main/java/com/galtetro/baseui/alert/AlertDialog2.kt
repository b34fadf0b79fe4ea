/*
 * Builds a two-button alert on top of DialogBuilder, which binds one holder per view id. Builder
 * collects the title, message, button texts and handlers, and the cancel flags. show constructs
 * the dialog, whose init registers the four built-in binders plus any extra items and then applies
 * the flags. A shared default layout, when set, replaces the built-in layout for builders created
 * afterwards.
 */
package com.galtetro.baseui.alert

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.galtetro.base.utils.dialog.DialogBuilder
import com.galtetro.baseui.R

/**
 * 一个模式统一管理对话框的对话框
 */
class AlertDialog2 private constructor(builder: Builder) : DialogBuilder(
    builder.activity,
    builder.layoutRes)
{

    /**
     * A null title hides the view with GONE, so it takes no space. Otherwise the text is shown.
     */
    private class TitleBinder(private val builder: Builder, @IdRes viewId: Int) : ViewHolder<TextView>(viewId)
    {
        override fun onBind(dialog: DialogBuilder?, view: TextView)
        {
            builder.title?.let {
                view.text = it
                view.visibility = View.VISIBLE
            } ?: run {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * LinkMovementMethod lets clickable spans in a CharSequence message respond to taps.
     */
    private class ContentBinder(private val builder: Builder, @IdRes viewId: Int) : ViewHolder<TextView>(viewId)
    {
        override fun onBind(dialog: DialogBuilder?, view: TextView)
        {
            builder.message?.let {
                view.text = it
                view.visibility = View.VISIBLE
                view.movementMethod = LinkMovementMethod.getInstance()

            } ?: run {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * A click passes this AlertDialog2 to the handler and then dismisses the bound dialog. With no
     * handler, the click still dismisses.
     */
    private class LeftButtonBinder(private val builder: Builder, private val alert: AlertDialog2, @IdRes viewId: Int) : ViewHolder<TextView>(viewId)
    {
        override fun onBind(dialog: DialogBuilder?, view: TextView)
        {
            view.text = builder.leftText
            view.setOnClickListener {
                builder.leftClick?.invoke(alert)
                dialog?.dismiss()
            }
        }
    }

    private class RightButtonBinder(private val builder: Builder, private val alert: AlertDialog2, @IdRes viewId: Int) : ViewHolder<TextView>(viewId)
    {
        override fun onBind(dialog: DialogBuilder?, view: TextView)
        {
            view.text = builder.rightText
            view.setOnClickListener {
                builder.rightClick?.invoke(alert)
                dialog?.dismiss()
            }
        }
    }

    class Builder(internal val activity: FragmentActivity) {
        @LayoutRes
        internal var layoutRes: Int = 0
        internal var title: String? = null
        internal var message: CharSequence? = null
        /**
         * A button whose setter is never called shows empty text.
         */
        internal var leftText: String = ""
        internal var rightText: String = ""
        internal var leftClick: ((AlertDialog2) -> Unit)? = null
        internal var rightClick: ((AlertDialog2) -> Unit)? = null
        internal var cancelable = true
        internal var dismissOnTouchOutside = true
        /**
         * No Builder setter adds to this list. Its holders are registered after the four built-in
         * ones.
         */
        internal var items = arrayListOf<ViewHolder<out View>>()

        /**
         * The default is read when the Builder is created, so setDefaultLayoutRes has to run
         * earlier. 0 means unset; for example, with 0 the built-in dialog_alert layout is used.
         */
        init {
            layoutRes =
                if (defaultLayoutRes != 0) defaultLayoutRes
                else R.layout.dialog_alert
        }


        /**
         * Each call builds a new dialog from the builder's current state.
         */
        fun show() {
            AlertDialog2(this).show()
        }

        /**
         * 设置是否可以点击返回键关闭
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * 设置单击外部是否能关闭对话框
         */
        fun setDismissOnTouchOutside(dismiss: Boolean): Builder {
            this.dismissOnTouchOutside = dismiss
            return this
        }

        /**
         * 设置标题
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * 能设置内容消息
         */
        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        /**
         * 左按钮设置
         */
        fun setLeftButton(text: String, onClick: ((AlertDialog2) -> Unit)? = null): Builder {
            this.leftText = text
            this.leftClick = onClick
            return this
        }

        /**
         * 右按钮设置
         */
        fun setRightButton(text: String, onClick: ((AlertDialog2) -> Unit)?): Builder {
            this.rightText = text
            this.rightClick = onClick
            return this
        }
    }

    /**
     * The dialog passes itself to the button binders so their handlers receive it.
     */
    init {
        addViewHolder(TitleBinder(builder, R.id.tvTitle))
        addViewHolder(ContentBinder(builder, R.id.tvContent))
        addViewHolder(LeftButtonBinder(builder, this, R.id.tvLeft))
        addViewHolder(RightButtonBinder(builder, this, R.id.tvRight))
        builder.items.forEach {
            // The cast is needed because items holds ViewHolder<out View>.
            addViewHolder(it as ViewHolder<View>)
        }
        // The flags are applied once, so changing the builder after show does not affect a dialog
        // that already exists.
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.dismissOnTouchOutside)
    }

    companion object {
        /**
         * 默认的layout id
         */
        @LayoutRes
        private var defaultLayoutRes: Int = 0

        /**
         * 设置Dialog默认的样式
         */
        fun setDefaultLayoutRes(@LayoutRes layoutRes: Int) {
            // The value is stored in the companion, so it applies to every Builder created
            // afterwards.
            defaultLayoutRes = layoutRes
        }

    }
}
