/*
 * Collects feedback text and submits it through MyViewModel. A tap on textView disables it, checks
 * the trimmed input, shows loading and calls submitFeedback. The answer comes back on
 * feedbackResult, observed in onDataReady. That handler hides loading, re-enables the button, and
 * then either toasts success and closes or toasts failure.
 */
package com.galtetro.poetry.module.tab.my

import android.text.TextUtils
import android.view.View
import app.util.toast.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baseui.loading.dismissAll
import com.galtetro.baseui.loading.showLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivityFeedbackBinding
import com.galtetro.poetry.module.tab.my.viewmodel.MyViewModel

@Route(path = "/sentence/activtiy/feedback")
class FeedbackActivity : BaseBindingActivity<MyViewModel, ActivityFeedbackBinding>() {

    private val layoutId: Int = R.layout.activity_feedback

    override fun getLayoutResId(): Int = layoutId
    override fun initView() {
        bindingView.navigationBar.setTitle(getString(R.string.title_s4))
        bindingView.textView.setOnClickListener {
            onSubmitClick(it)
        }
    }

    override fun onDataReady() {
        viewModel.feedbackResult.observe(this) {
            onSubmitResult(it)
        }

    }

    private fun onSubmitResult(it: Pair<Boolean, String>) {
        dismissAll()
        bindingView.textView.isEnabled = true

        // Only the Boolean is read; the String in the pair is not used here.
        if (it.first) {
            ToastUtils.show(R.string.feedback_success)
            finish()
        } else {
            ToastUtils.show(R.string.feedback_fail)
        }
    }

    private fun onSubmitClick(it: View) {
        // The button stays disabled until an early return below or onSubmitResult re-enables it,
        // so a second tap cannot send again while a request is pending.
        bindingView.textView.isEnabled = false
        if (TextUtils.isEmpty(bindingView.etContent.text.trim())) {
            ToastUtils.show(R.string.alert_empty)
            bindingView.textView.isEnabled = true
            return
        }

        // Length is counted after trimming: 400 characters pass and 401 are rejected, and
        // surrounding spaces never count.
        if (bindingView.etContent.text.trim().length > 400) {
            ToastUtils.show(R.string.alert_over_length)
            bindingView.textView.isEnabled = true
            return
        }


        showLoading()
        viewModel.submitFeedback(bindingView.etContent.text.trim().toString())
    }
}
