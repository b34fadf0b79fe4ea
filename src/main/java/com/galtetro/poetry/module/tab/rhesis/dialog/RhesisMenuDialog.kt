/*
 * Builds a menu dialog for a rhesis card, shows it at the bottom of the screen, and links each
 * menu row to an action. The caller supplies the copy action. The other rows navigate by route,
 * show a toast, or only close the menu. Every row dismisses the dialog after its action, and the
 * user can also cancel with back or a tap outside.
 */
package com.galtetro.poetry.module.tab.rhesis.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.toast.ToastUtils
import com.galtetro.base.utils.dialog.DialogBuilder
import com.galtetro.poetry.R
import com.galtetro.poetry.navigation.Router

class RhesisMenuDialog(activity: FragmentActivity,copy: () -> Unit) : DialogBuilder(activity, R.layout.dialog_rhesis_menu) {

    init {
        // The settings row only closes the menu.
        addViewHolder(object : ViewHolder<View>(R.id.item_rhesis_menu_setting){
            override fun onBind(builder: DialogBuilder?, view: View) {
                view.setOnClickListener {
                    this@RhesisMenuDialog.dismiss()
                }
            }
        })
        // Copy uses a named holder that keeps the caller's lambda and this dialog, so it can close
        // the dialog once copying is done.
        addViewHolder(RhesisCopyItem(copy,this))
        addViewHolder(object : ViewHolder<View>(R.id.item_rhesis_menu_font_size) {
                override fun onBind(builder: DialogBuilder?, view: View) {
                    view.setOnClickListener {
                        Router.navigate(null, "/sentence/activity/text_size")
                        dismiss()
                    }
                }
            })
        addViewHolder(object : ViewHolder<View>(R.id.item_rhesis_menu_font_family) {
                override fun onBind(builder: DialogBuilder?, view: View) {
                    view.setOnClickListener {
                        Router.navigate(null, "/sentence/activity/text_font")
                        dismiss()
                    }
                }
            })
        addViewHolder(object : ViewHolder<View>(R.id.item_rhesis_menu_report) {
                override fun onBind(builder: DialogBuilder?, view: View) {
                    view.setOnClickListener {
                        // The report row only shows the str_coming message before closing.
                        ToastUtils.show(R.string.str_coming)
                        dismiss()
                    }
                }
            })
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setGravity(Gravity.BOTTOM)
        setAnimationStyle(R.style.BottomMenuAnimStyle)
        // The dialog is shown from init, so constructing it displays it at once; every setting
        // above must come before this call.
        show()

    }

    private class RhesisCopyItem(private val copy: () -> Unit, private val dialog: RhesisMenuDialog): ViewHolder<View>(R.id.item_rhesis_menu_copy) {
        override fun onBind(builder: DialogBuilder?, view: View) {
            view.setOnClickListener {
                copy()
                dialog.dismiss()
            }
        }
    }
}
