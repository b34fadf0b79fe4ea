/*
 * Base for paged search lists, holding the injected keyword and a page counter that subclasses can
 * read but not set. Refresh resets the page to 1 and load-more advances it by one. Each then calls
 * initListener to fetch that page.
 */
package com.galtetro.poetry.module.search.base

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.base.BaseListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmField

abstract class SearchListBaseFragment<VM : RelaViewModel> : BaseListFragment<VM>() {

    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = ""

    protected var page = 1
        private set

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 重置页码
        page = 1
        initListener()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initListener()
    }
}
