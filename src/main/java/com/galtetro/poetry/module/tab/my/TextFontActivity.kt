/*
 * Lists five font choices in a vertical RecyclerView through FontAdapter. initView builds the list
 * once from a fixed set of FontEntity values, turns it into a mutable list and hands it to the
 * adapter with setNewInstance.
 */
package com.galtetro.poetry.module.tab.my

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityTextFontBinding
import com.galtetro.poetry.module.tab.my.adapter.FontAdapter
import com.galtetro.poetry.module.tab.my.font.FontEntity

@Route(path = "/sentence/activity/text_font")
class TextFontActivity : BaseBindingActivity<RelaViewModel,ActivityTextFontBinding>() {

    private val adapter=FontAdapter()
    override fun getLayoutResId(): Int =R.layout.activity_text_font

    override fun initView() {
        bindingView.navigationBar.setTitle(getString(R.string.tips10))
        bindingView.recyclerView.adapter=adapter
        bindingView.recyclerView.layoutManager=LinearLayoutManager(this)
        adapter.setNewInstance(createFontList().toMutableList())
    }

    private fun createFontList(): List<FontEntity> =
        ArrayList<FontEntity>().apply {
            // Only the first entry gets id 1; the other four all share id 2, so the id alone does
            // not tell them apart.
            add(FontEntity(1,"默认"))
            add(FontEntity(2,"书宋"))
            add(FontEntity(2,"楷体"))
            add(FontEntity(2,"行楷"))
            add(FontEntity(2,"新魏"))
        }

}
