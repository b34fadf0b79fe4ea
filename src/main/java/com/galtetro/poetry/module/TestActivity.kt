/*
 * Shows a test screen whose layout holds an expandable text view. initView fills the view with a
 * long fixed string that runs far past a few lines, so the view has more text than fits at once.
 */
package com.galtetro.poetry.module

import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityTestBinding

class TestActivity : BaseBindingActivity<RelaViewModel, ActivityTestBinding>() {

    private val  layoutId: Int = R.layout.activity_test

    override fun getLayoutResId() = layoutId

    override fun initView() {
        // The string repeats one passage several times over.
        bindingView.expandableTextView.text = "哈氨基酸等今晚没空去骂死你的奶第七名大门的情况我们的马克思的门口吗傻么的空间马赛克默多克马赛克的吗萨姆的卡茅塞顿开马上买点卡莫斯科的马上发年初您请问你地加上就打卡开什么车市场价氨气味就代码可每次看目前我我解放你的是充满我看到静安寺的卡美森看代码哈撒打算的家具是大家就圣诞节氨基酸等今晚没空去骂死你的奶第七名大门的情况我们的马克思的门口吗傻么的空间马赛克默多克马赛克的吗萨姆的卡茅塞顿开马上买点卡莫斯科的马上发年初您请问你地加上就打卡开什么车市场价氨气味就代码可每次看目前我我解放你的是充满我看到静安寺的卡美森看代码哈撒打算的家具是大家就圣诞节氨基酸等今晚没空去骂死你的奶第七名大门的情况我们的马克思的门口吗傻么的空间马赛克默多克马赛克的吗萨姆的卡茅塞顿开马上买点卡莫斯科的马上发年初您请问你地加上就打卡开什么车市场价氨气味就代码可每次看目前我我解放你的是充满我看到静安寺的卡美森看代码哈撒打算的家具是大家就圣诞节氨基酸等今晚没空去骂死你的奶第七名大门的情况我们的马克思的门口吗傻么的空间马赛克默多克马赛克的吗萨姆的卡茅塞顿开马上买点卡莫斯科的马上发年初您请问你地加上就打卡开什么车市场价氨气味就代码可每次看目前我我解放你的是充满我看到静安寺的卡美森看代码"
    }
}
