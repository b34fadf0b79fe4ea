/*
 * Shows rhesis entries one per page in a horizontal ViewPager2 and lets the user favorite, copy,
 * search and open the source article. Batches fetched through RhesisViewModel.fetchRhesis
 * accumulate in entities. The refreshing flag tells the observer whether to clear that list before
 * appending. Selecting a page sets currentEntity, reloads its favorite state and writes it to
 * history. Text size changes are listened for from the time isActivityRequired runs until
 * onDestroy.
 */
package com.galtetro.poetry.module.tab.rhesis

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.util.ClipboardUtils
import app.util.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentTabRhesisBinding
import com.galtetro.poetry.db.entity.SourceType
import com.galtetro.poetry.db.manager.CollectDBManager
import com.galtetro.poetry.db.manager.HistoryDBManager
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.helper.TextSizeHelper
import com.galtetro.poetry.module.tab.rhesis.adapter.HomeRhesisAdapter
import com.galtetro.poetry.module.tab.rhesis.dialog.RhesisMenuDialog
import com.galtetro.poetry.module.tab.rhesis.viewmodel.RhesisViewModel
import com.galtetro.poetry.navigation.Router
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/sentence/tab/fragment/rhesis")
class HomeRhesisFragment :
    BaseBindingFragment<RhesisViewModel, FragmentTabRhesisBinding>(),TextSizeHelper.TextSizeListener {

    /**
     * Set only by page selection, so it stays null until the first page is shown, and the favorite
     * toggle does nothing until then.
     */
    private var currentEntity: RhesisEntity? = null
    private val adapter = HomeRhesisAdapter()
    private var favoriteButton: View? = null
    /**
     * Local copy of the collection state; checkFavorite reads it from the database, and the toggle
     * flips it without querying again.
     */
    private var favorited=false
    /**
     * Starts true, so the first fetch from initListener fills an empty list; load-more sets it
     * false so later batches append.
     */
    private var refreshing=true

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_rhesis
    }
    private val entities:MutableList<RhesisEntity> = mutableListOf()

    /**
     * Rebinds every page so the new text size is applied.
     */
    override fun onTextSizeChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun isActivityRequired(): Boolean {
        // Paired with removeListener in onDestroy.
        TextSizeHelper.addListener(this)
        return super.isActivityRequired()
    }

    override fun initView() {
        bindingView.navigationBar.setBackIconVisibility(false)
        bindingView.navigationBar.setBackIcon(R.drawable.ic_more_24)
        bindingView.navigationBar.setBackViewClickListener { view ->
            activity?.let {
                // The dialog's action copies the current content to the clipboard; before any page
                // is selected, that content is null.
                RhesisMenuDialog(it
                ) { ClipboardUtils.copyAndToast(it, currentEntity?.content) }
            }

        }
        favoriteButton = bindingView.navigationBar.setRightIcon1(R.drawable.selector_star) { view ->
            if (currentEntity == null) return@setRightIcon1
            if (favorited) {
                CollectDBManager.getInstance().deleteCollect(SourceType.RHESIS, currentEntity?.id)
                ToastUtils.show(getString(R.string.favor_cancel))
                favorited=false
            } else {
                CollectDBManager.getInstance().addCollect(currentEntity)
                ToastUtils.show(getString(R.string.favor_success))
                favorited=true
            }
            // Keeps the star selector's selected state in step with the flag.
            favoriteButton?.isSelected=favorited
        }
        bindingView.navigationBar.setRightIcon2(R.drawable.ic_search) { view ->
            Router.navigate(activity, "/sentence/search/activity")
        }

        bindingView.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        bindingView.viewPager.setAdapter(adapter)
        // A child click on any page opens the detail screen of the article that entry belongs to,
        // by its articleId.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as RhesisEntity
            //进入文章详情
            ARouter.getInstance()
                .build("/sentence/detail/article")
                .withString("articleId", entity.articleId)
                .navigation()
        }

        //监听viewpage切换
        bindingView.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                currentEntity = adapter.getItem(position)
                checkFavorite(currentEntity?.id)
                //加入历史记录
                HistoryDBManager.getInstance().addHistory(currentEntity)
            }
        })
        val refreshLayout = bindingView.refreshLayout
        // Pull-down refresh is off, so a pull gesture does not trigger onRefresh; batches arrive
        // through load-more.
        refreshLayout.setEnableRefresh(false)//是否启用下拉刷新功能
        refreshLayout.setEnableAutoLoadMore(true)//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true)//是否启用内容不满一页时开启上拉加载功能
        refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshing=false
                viewModel.fetchRhesis()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing=true
                viewModel.fetchRhesis()
            }
        })
    }

    override fun initListener() {
        viewModel.fetchRhesis()

    }

    override fun onDestroy() {
        super.onDestroy()
        TextSizeHelper.removeListener(this)
    }



    private fun checkFavorite(id:String?){
        // A null or empty id leaves the flag and button as they were.
        if(id.isNullOrEmpty()) return
        favorited = CollectDBManager.getInstance().isCollected(SourceType.RHESIS, id)
        favoriteButton?.isSelected=favorited
    }



    override fun onDataReady() {
        viewModel.rhesis.observe(this){
            if(refreshing) entities.clear()
            // A null batch counts as empty and null entries are dropped. For example, 10 shown
            // plus a load-more of 10 gives 20, while a refresh keeps only the new 10.
            entities.addAll(it.orEmpty().filterNotNull())
            adapter.setList(entities)
            bindingView.refreshLayout.finishRefresh()//结束刷新
            // Both are finished since either indicator may be the one running.
            bindingView.refreshLayout.finishLoadMore()
        }
    }


}
