/*
 * Builds a screen whose navigation bar icon and five rows each open another screen through Router
 * by route path. initView connects the settings icon and every row to a private handler. Each
 * handler makes one Router.navigate call with the host activity and a fixed path string, and no
 * state is kept between clicks.
 */
package com.galtetro.poetry.module.tab.my

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentTabMyBinding
import com.galtetro.poetry.navigation.Router

//我的
@Route(path = "/sentence/tab/fragment/my")
class MyFragment : BaseBindingFragment<RelaViewModel,FragmentTabMyBinding>() {

    override fun getLayoutId(): Int=R.layout.fragment_tab_my

    override fun initView() {
        // The back icon is hidden, and the settings icon is placed on the right instead.
        bindingView.navigationBar.setBackIconVisibility(false)
        bindingView.navigationBar.setTitle(getString(R.string.tips7))
        bindingView.navigationBar.setRightIcon1(R.mipmap.icon_setting) {
            openSetting(it)
        }
        bindingView.relativeLayout2.setOnClickListener{openCollect(it)}
        bindingView.relativeLayout3.setOnClickListener{openHistory(it)}
        bindingView.relativeLayout4.setOnClickListener{openTextFont(it)}
        bindingView.relativeLayout5.setOnClickListener{openTextSize(it)}
        // relativeLayout1 opens the color style screen, so the row numbers do not follow the order
        // of the handlers below.
        bindingView.relativeLayout1.setOnClickListener{openColorStyle(it)}
    }

    private fun openSetting(v: View){
        Router.navigate(activity,"/sentence/activity/setting")
    }

    private fun openCollect(v: View){
        Router.navigate(activity,"/sentence/activity/collect")
    }

    private fun openHistory(v: View){
        Router.navigate(activity,"/sentence/activity/history")
    }

    private fun openTextFont(v: View){
        Router.navigate(activity,"/sentence/activity/text_font")
    }

    private fun openTextSize(v: View){
        Router.navigate(activity,"/sentence/activity/text_size")
    }

    private fun openColorStyle(v: View){
        Router.navigate(activity,"/sentence/activity/color_style")
    }

}
