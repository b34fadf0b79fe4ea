/*
 * Lets the user pick a text size with a BubbleSeekBar and previews it on three sample text views.
 * The seek bar starts at the value from TextSizeAdjuster.loadTextSize. Each progress change goes
 * to setProgress, and the previews are then refreshed from TextSizeHelper's author, content and
 * title sizes.
 */
package com.galtetro.poetry.module.tab.my

import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.baseui.seekbar.BubbleSeekBar
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityTextSizeBinding
import com.galtetro.poetry.helper.TextSizeAdjuster
import com.galtetro.poetry.helper.TextSizeHelper

@Route(path = "/sentence/activity/text_size")
class TextSizeActivity : BaseBindingActivity<RelaViewModel,ActivityTextSizeBinding>() {

    private val sizeHelper=TextSizeAdjuster()
    override fun getLayoutResId(): Int=R.layout.activity_text_size

    override fun initView() {
        bindingView.navigationBar.setTitle(getString(R.string.tips11))
        // The previews are sized before the seek bar is positioned, so they show the current sizes
        // even if no progress event follows.
        applyTextSizes()
        bindingView.seekBar.setProgress(sizeHelper.loadTextSize())
        bindingView.seekBar.setOnProgressChangedListener(object :BubbleSeekBar.OnProgressChangedListener{
            override fun onProgressChanged(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
               // setProgress runs before applyTextSizes, so any value it records is in place when
               // the three sizes are read.
               sizeHelper.setProgress(progress)
               applyTextSizes()
            }
        })
    }

    private fun applyTextSizes(){
        bindingView.firstTextView.textSize=TextSizeHelper.getAuthorTextSize()
        bindingView.secondTextView.textSize=TextSizeHelper.getContentTextSize()
        bindingView.thirdTextView.textSize=TextSizeHelper.getTitleTextSize()
    }
}
