/*
 * Hosts the favourites screen. initView builds the outer list fragment through the router with
 * data set to 1, then swaps it into container_layout with a fade in and fade out.
 */
package com.galtetro.poetry.module.tab.my

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivtiyCollectBinding

@Route(path = "/sentence/activity/collect")
class CollectActivtiy : BaseBindingActivity<RelaViewModel, ActivtiyCollectBinding>() {

    private val layoutId: Int = R.layout.activtiy_collect

    override fun getLayoutResId(): Int = layoutId


    override fun initView() {
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // The router result is cast straight to Fragment, so a route that yields anything else
        // throws here; data 1 makes the outer fragment use title_c and the favourite-clearing
        // message.
        val fragment = ARouter.getInstance()
            .build("/sentence/my/fragment/private_outer")
            .withInt("data", 1)
            .navigation() as Fragment

        transaction.replace(R.id.container_layout, fragment)
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, at the
        // risk of this change being lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }
}
