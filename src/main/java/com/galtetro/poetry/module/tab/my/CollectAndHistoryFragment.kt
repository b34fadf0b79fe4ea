/*
 * Shows one saved list, favourites or history as set by the autowired data value, for the entity
 * kind chosen by type, and lets a long press delete a row. The adapter is picked from type in
 * isActivityRequired and attached in initView. It is refilled whenever the view model's listData
 * emits. The first load starts in initListener, and each BusEvent starts another. A confirmed long
 * press asks the view model to delete the record by id and drops the row from the adapter at once.
 */
package com.galtetro.poetry.module.tab.my

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baselogic.utils.BusEvent
import com.galtetro.baseui.alert.AlertDialog2
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentPrivateBinding
import com.galtetro.poetry.entity.ArticleEntity
import com.galtetro.poetry.entity.AuthorEntity
import com.galtetro.poetry.entity.RhesisEntity
import com.galtetro.poetry.module.tab.classify.adapter.ArticleAdapter
import com.galtetro.poetry.module.tab.classify.adapter.AuthorAdapter
import com.galtetro.poetry.module.tab.classify.adapter.RhesisAdapter
import com.galtetro.poetry.module.tab.my.viewmodel.PrivateViewModel
import com.galtetro.poetry.view.EmptyViewFactory

@Route(path = "/sentence/my/fragment/private")
class CollectAndHistoryFragment : BaseBindingFragment<PrivateViewModel, FragmentPrivateBinding>(),
    OnItemLongClickListener {

    //data=1时是收藏；data=2时是历史
    @Autowired(name = "data")
    @JvmField
    var data: Int = 1

    //1,2,3依次为数据类型：文章、金句、作者
    @Autowired(name = "type")
    @JvmField
    var type: Int = 1

    /**
     * initView attaches this adapter, so it must already be chosen when initView runs. Type 2
     * gives rhesis rows and 3 author rows; 1 or any other value gives article rows.
     */
    override fun isActivityRequired(): Boolean {
        adapter = when (type) {
            2 -> RhesisAdapter()
            3 -> AuthorAdapter()
            else -> ArticleAdapter()
        }
        return super.isActivityRequired()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_private
    }

    private var adapter: RecyclerView.Adapter<*>? = null

    override fun initView() {
        bindingView.recyclerView.layoutManager = LinearLayoutManager(context)
        bindingView.recyclerView.adapter = adapter
        // The empty view is set only on a BaseQuickAdapter, so an empty list shows that view
        // rather than a blank list.
        if (adapter is BaseQuickAdapter<*, *>) {
            (adapter as BaseQuickAdapter<*, *>).setEmptyView(
                EmptyViewFactory.createEmptyView(context)
            )
        }

    }

    // The outer fragment posts a BusEvent after clearing, and each tab reloads its list.
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Any BusEvent reloads this tab with its own data and type, whatever posted it.
     */
    override fun onEventListener(event: BusEvent) {
        viewModel.loadList(data, type)
    }

    /**
     * The first load is started here; results come back through listData, observed in onDataReady.
     */
    override fun initListener() {
        viewModel.loadList(data, type)
    }


    /**
     * Builds a confirm dialog whose message depends on data: 1 asks to cancel a favourite, any
     * other value to remove history. The delete runs only on the right button.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        AlertDialog2.Builder(hostActivity as FragmentActivity)
            .setMessage(if (data == 1) getString(R.string.cancel_collect) else getString(R.string.cancel_history))
            .setLeftButton(getString(R.string.textCancel))
            .setRightButton(getString(R.string.textConfirm)) {
                // position is the one captured at the long press, so it indexes the adapter's list
                // as it was when the dialog opened.
                val obj = adapter.data[position]
                // Every row is deleted by its own id; anything of another type falls back to "0".
                val id: String? = when (obj) {
                    is ArticleEntity -> obj.id
                    is RhesisEntity -> obj.id
                    is AuthorEntity -> obj.id
                    else -> "0"
                }
                viewModel.deleteRecord(data, type, id ?: "0L")
                // The row is removed from the adapter directly rather than waiting for listData to
                // emit again.
                adapter.removeAt(position)

            }.show()
        // Returning true consumes the long click, so the row's own click does not fire as well.
        return true
    }

    /**
     * Observing with the fragment as lifecycle owner stops updates once the fragment is destroyed.
     */
    override fun onDataReady() {
        viewModel.listData.observe(this) {
            updateAdapterData(this, it)
        }
    }

    /**
     * Each element is cast to the entity matching the adapter, for example type 3 gives an
     * AuthorAdapter and every element must be an AuthorEntity or a ClassCastException is thrown.
     * The long-click listener is set again on every update; an adapter of any other class is left
     * unchanged.
     */
    private fun updateAdapterData(fragment: CollectAndHistoryFragment, list: List<*>) {
        val adapter = fragment.adapter
        if (adapter is ArticleAdapter) {
            adapter.setNewInstance(list.map { value -> value as ArticleEntity }.toMutableList())
            adapter.setOnItemLongClickListener(fragment)
        } else if (adapter is RhesisAdapter) {
            adapter.setNewInstance(list.map { value -> value as RhesisEntity }.toMutableList())
            adapter.setOnItemLongClickListener(fragment)
        } else if (adapter is AuthorAdapter) {
            adapter.setNewInstance(list.map { value -> value as AuthorEntity }.toMutableList())
            adapter.setOnItemLongClickListener(fragment)
        }
    }

}
