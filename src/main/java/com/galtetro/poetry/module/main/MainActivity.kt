/*
 * Hosts the app's four main tabs: fragments from ARouter routes fill a ViewPager, and the bottom
 * navigation bar picks the page. isValidActivity builds the fragments before initView attaches the
 * adapter, which serves them by index, and onNavItemSelected maps each menu item onto that index.
 * initData reports device info. onKeyDown asks for a second back press within 800 ms before
 * letting the default back handling run.
 */
package com.galtetro.poetry.module.main

import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.data.DeviceInfo
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityMainBinding

@Route(path="/sentence/main")
class MainActivity : BaseBindingActivity<RelaViewModel, ActivityMainBinding>() {
    /**
     * Zero at start, so the first back press always shows the toast.
     */
    private var lastBackPressTime: Long = 0
    private val fragments = ArrayList<Fragment>()

    private fun fetchFragment(path:String):Fragment{
        return  ARouter.getInstance().build(path).navigation() as Fragment
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    override fun isValidActivity(): Boolean {
        // Each add fixes a page index in call order, starting with rhesis at 0 and classify at 1.
        fragments.add(fetchFragment("/sentence/tab/fragment/rhesis"))
        fragments.add(fetchFragment("/sentence/tab/fragment/classify"))
        fragments.add(fetchFragment("/sentence/tab/fragment/my"))
        fragments.add(fetchFragment("/sentence/tab/fragment/wish"))
        return super.isValidActivity()
    }

    override fun initView() {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // others stay at most started.
        bindingView.viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(postion: Int): Fragment {
                return fragments[postion]
            }
        }
        // A limit equal to the page count keeps every created page attached while switching tabs.
        bindingView.viewPager.offscreenPageLimit = fragments.size
        // A null tint list shows the menu icons in their own colors instead of a tint.
        bindingView.bottomNavigation.itemIconTintList = null
        bindingView.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            onNavItemSelected(
                this,
                menuItem
            )
        }
    }

    override fun initData() {
        DeviceInfo.reportDeviceInfo()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 检测是否按下了返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 5000 ms shows the toast and stores 5000. A press at 5600 is 600
            // ms later, not over 800, so it reaches super for normal back handling. A press at
            // 5900 would instead restart the prompt.
            val currentTime = System.currentTimeMillis()
            // 检查两次返回键的时间间隔是否超过阈值
            if (currentTime - lastBackPressTime > 800) {
                // 更新最后一次返回键按下的时间
                lastBackPressTime = currentTime
                // 显示提示信息
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                // Returning without calling super keeps this press from reaching the default back
                // handling.
                return false;
            }
        }

        // 其他按钮事件，调用父类处理
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Maps menu items to page indexes; these must match the order of the fragments list
         * (2 is the "my" page, 3 the "wish" page). Unknown items fall back to page 0.
         */
        private fun onNavItemSelected(activity: MainActivity, item: MenuItem): Boolean {
            when (item.itemId) {
                // Passing false jumps straight to the page without the scroll animation.
                R.id.classify_page -> {
                    // 分类
                    activity.bindingView.viewPager.setCurrentItem(1, false)
                }
                R.id.wish_page -> {
                    // 任务
                    activity.bindingView.viewPager.setCurrentItem(3, false)
                }
                R.id.rhesis_page -> {
                    // 语录
                    activity.bindingView.viewPager.setCurrentItem(0, false)
                }
                R.id.my_page -> {
                    // 我的
                    activity.bindingView.viewPager.setCurrentItem(2, false)
                }
                else -> {
                    activity.bindingView.viewPager.setCurrentItem(0, false)
                }
            }
            // Returning true, even for unknown items, lets the bottom bar mark the tapped item as
            // selected.
            return true
        }

    }
}
