/*
 * Wraps the three per-type lists in a tabbed page for either favourites or history, as set by the
 * autowired data value. The base indicator fragment receives titles and fragments from the two
 * create methods. Each tab is the routed inner list fragment, given this fragment's data and its
 * own type. The navigation bar's clear icon opens a confirm dialog. Confirming clears the records
 * through the view model and broadcasts a BusEvent.
 */
package com.galtetro.poetry.module.tab.my

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.utils.BusEvent
import com.galtetro.baseui.alert.AlertDialog2
import com.galtetro.poetry.R
import com.galtetro.poetry.base.BaseIndicatorFragment
import com.galtetro.poetry.module.tab.my.viewmodel.PrivateViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/sentence/my/fragment/private_outer")
class CollectAndHistoryOuterFragment : BaseIndicatorFragment<PrivateViewModel>() {
    override fun showIndicator(): Boolean {
        return true
    }

    //data=1时是收藏；data=2时是历史
    @Autowired(name = "data")
    @JvmField
    var data: Int = 1

    /**
     * The three titles must stay in the same order as the fragments from createFragments (types 1,
     * 2, 3) so each label matches its list.
     */
    override fun createTitles(): ArrayList<String> {
        val titles = ArrayList<String>()
        titles.add(getString(R.string.private_1))
        titles.add(getString(R.string.private_2))
        titles.add(getString(R.string.private_3))
        return titles
    }

    override fun createFragments(): ArrayList<Fragment> {
        return arrayListOf(
            createTabFragment(1),
            createTabFragment(2),
            createTabFragment(3)
        )
    }

    /**
     * Passes this fragment's data on unchanged, so all three tabs show favourites or all show
     * history. The cast throws if the route does not yield a Fragment.
     */
    private fun createTabFragment(type: Int): Fragment {
        return ARouter.getInstance()
            .build("/sentence/my/fragment/private")
            .withInt("data", data)
            .withInt("type", type)
            .navigation() as Fragment
    }

    override fun initView() {
        super.initView()
        // data 1 gives title_c; any other value gives title_c2.
        bindingView.navigationBar
            .setTitle(if (data == 1) getString(R.string.title_c) else getString(R.string.title_c2))
        bindingView.navigationBar.setRightIcon1(R.drawable.icon_clear) {
            showConfirmDialog(it)
        }
    }

    private fun showConfirmDialog(it: View) {
        AlertDialog2.Builder(hostActivity as FragmentActivity)
            .setMessage(if (data == 1) getString(R.string.alert_clear_collect) else getString(R.string.alert_clear_history))
            .setLeftButton(getString(R.string.textCancel))
            .setRightButton(getString(R.string.textConfirm)) {
                // Clears every record for the current data value, across all three types; the
                // tabs reload on the BusEvent.
                viewModel.clearRecords(data)
                // Posted on the default bus, so every subscriber registered for BusEvent receives
                // it, not only these tabs.
                EventBus.getDefault().post(BusEvent())
            }.show()
    }

}
