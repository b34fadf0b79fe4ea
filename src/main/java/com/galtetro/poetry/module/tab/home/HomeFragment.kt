/*
 * Routed home tab fragment that binds the fragment_tab_home layout to a HomeViewModel; initView is
 * empty, so the screen shows only what the layout itself defines.
 */
package com.galtetro.poetry.module.tab.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentTabHomeBinding
import com.galtetro.poetry.module.tab.home.viewmodel.HomeViewModel

@Route(path = "/sentence/tab/fragment/home")
class HomeFragment : BaseBindingFragment<HomeViewModel, FragmentTabHomeBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_home
    }

    override fun initView() {

    }


}
