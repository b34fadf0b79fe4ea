/*
 * Checks pieces the screens are built on: generated binding fields, a binding fragment with data
 * binding switched off, the loading-dialog helpers, ARouter paths for the four home tabs, and the
 * order of BaseBindingActivity's hooks. The two nested subclasses give the base classes minimal
 * concrete types to run. HookActivity records each hook's name as it fires, and the test compares
 * that record.
 */
package com.galtetro.poetry.foundation

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.baseui.loading.dismissAll
import com.galtetro.baseui.loading.showLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivitySplashBinding
import com.galtetro.poetry.databinding.FragmentWishBinding
import com.galtetro.poetry.module.tab.classify.ClassifyFragment
import com.galtetro.poetry.module.tab.my.MyFragment
import com.galtetro.poetry.module.tab.my.WishFragment
import com.galtetro.poetry.module.tab.rhesis.HomeRhesisFragment
import com.galtetro.poetry.testing.Harness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    @Before
    fun setUp() {
        // Sets up the shared server before each test, as the other test classes do.
        Harness.useServer()
    }

    @Test
    fun inflatedBindingHoldsTheViewsOfTheIdsItsImplNames() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        // Inflated with no parent and not attached, so the binding's root is a detached view tree.
        val binding = DataBindingUtil.inflate<FragmentWishBinding>(inflater, R.layout.fragment_wish, null, false)
        assertSame(binding.root.findViewById<View>(R.id.editText), binding.editText)
        // The field name textView differs from the layout id wishTextView; assertSame requires the
        // field to be the exact view found under that id.
        assertSame(binding.root.findViewById<View>(R.id.wishTextView), binding.textView)
        assertSame(binding.root.findViewById<View>(R.id.navigationBar), binding.navigationBar)
    }

    @Test
    fun fragmentWithoutDataBindingShowsItsInflatedLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlainFragment()
        // commitNow creates the fragment's view synchronously, so requireView works without idling
        // the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(fragment.requireView().findViewById<View>(R.id.wishTextView))
    }

    @Test
    fun loadingShownTwiceThenDismissedLeavesNoDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.showLoading()
        // The second call must not leave an extra loading fragment that a single dismissAll would
        // miss.
        activity.showLoading()
        activity.dismissAll()
        // Lets the posted removal run before the fragment list is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun eachTabPathBuildsItsFragment() {
        // Exact class equality is compared, so a subclass or wrapper returned for a path would
        // fail.
        mapOf(
            "/sentence/tab/fragment/rhesis" to HomeRhesisFragment::class.java,
            "/sentence/tab/fragment/classify" to ClassifyFragment::class.java,
            "/sentence/tab/fragment/my" to MyFragment::class.java,
            "/sentence/tab/fragment/wish" to WishFragment::class.java
        ).forEach { (path, type) -> assertEquals(type, ARouter.getInstance().build(path).navigation()!!.javaClass) }
    }

    @Test
    fun bindingActivityBindsThenRunsItsHooksInOrder() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        // The expected order matches the names recorded by the overrides in HookActivity, with
        // onDataReady first.
        assertEquals(listOf("onDataReady", "initView", "initData", "initListener"), activity.calls)
    }

    class PlainFragment : BaseBindingFragment<RelaViewModel, FragmentWishBinding>() {
        /**
         * With false, the base class inflates getLayoutId as a plain view instead of going through
         * DataBinding.
         */
        override fun shouldUseDataBinding() = false
        override fun getLayoutId() = R.layout.fragment_wish
        override fun initView() {}
    }

    class HookActivity : BaseBindingActivity<RelaViewModel, ActivitySplashBinding>() {
        val calls = mutableListOf<String>()
        override fun getLayoutResId() = R.layout.activity_splash
        override fun onDataReady() {
            // By the time onDataReady runs, the binding's root must already sit directly inside
            // the window's content frame.
            assertSame(window.decorView.findViewById<View>(android.R.id.content), bindingView.root.parent)
            calls += "onDataReady"
        }
        override fun initView() { calls += "initView" }
        override fun initData() { calls += "initData" }
        override fun initListener() { calls += "initListener" }
    }
}
