/*
 * Hosts the history screen. initView builds the outer list fragment through the router with data
 * set to 2, then swaps it into container_layout with a fade.
 */
package com.galtetro.poetry.module.tab.my

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivtiyHistoryBinding

@Route(path = "/sentence/activity/history")
class HistoryActivity : BaseBindingActivity<RelaViewModel, ActivtiyHistoryBinding>() {

    private val layoutId: Int = R.layout.activtiy_history

    override fun getLayoutResId(): Int = layoutId
    override fun initView() {
        val transaction = supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // data 2 makes the outer fragment use title_c2 and the history-clearing message, and its
        // tabs load history records.
        val fragment = ARouter.getInstance()
            .build("/sentence/my/fragment/private_outer")
            .withInt("data", 2)
            .navigation() as Fragment

        transaction.replace(R.id.container_layout, fragment)
        transaction.commitAllowingStateLoss()
    }

}
