/*
 * Shows a fixed list of colour style options under the title_s3 heading. initView sets the title,
 * attaches a ColorStyleAdapter with a vertical linear layout, and fills it once from
 * buildStyleList. This class sets no click handling of its own.
 */
package com.galtetro.poetry.module.tab.my

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityColorStyleBinding
import com.galtetro.poetry.module.tab.my.adapter.ColorStyleAdapter
import com.galtetro.poetry.module.tab.my.font.FontEntity

@Route(path = "/sentence/activity/color_style")
class ColorStyleActivtiy : BaseBindingActivity<RelaViewModel, ActivityColorStyleBinding>() {

    private val layoutId: Int = R.layout.activity_color_style

    override fun getLayoutResId(): Int = layoutId

    private val adapter = ColorStyleAdapter()

    override fun initView() {
        bindingView.navigationBar.setTitle(getString(R.string.title_s3))
        bindingView.recyclerView.adapter = adapter
        bindingView.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.setNewInstance(buildStyleList().toMutableList())

    }

    /**
     * Five fixed entries: the first has id 1 and the other four all share id 2, so id alone does
     * not tell those four apart.
     */
    private fun buildStyleList(): MutableList<FontEntity> {
        return mutableListOf<FontEntity>().apply {
            add(FontEntity(1, "跟随系统"))
            add(FontEntity(2, "白色"))
            add(FontEntity(2, "黑色"))
            add(FontEntity(2, "橄榄绿"))
            add(FontEntity(2, "中国红"))
        }
    }
}
