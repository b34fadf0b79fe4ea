/*
 * Collects a free-text message and submits it through MyViewModel.submitFeedback. A click disables
 * the submit view and checks the trimmed text, then shows loading and calls the view model. The
 * result returns through the feedbackResult LiveData observed in onDataReady, which hides loading,
 * re-enables the view and shows a toast.
 */
package com.galtetro.poetry.module.tab.my

import android.text.TextUtils
import android.view.View

import app.util.toast.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.fragment.BaseBindingFragment
import com.galtetro.baseui.loading.dismissLoading
import com.galtetro.baseui.loading.showLoading
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.FragmentWishBinding
import com.galtetro.poetry.module.tab.my.viewmodel.MyViewModel

//心愿单
@Route(path = "/sentence/tab/fragment/wish")
class WishFragment : BaseBindingFragment<MyViewModel,FragmentWishBinding>() {
    override fun getLayoutId()=R.layout.fragment_wish

    override fun initView() {
        val navigationBar=bindingView.navigationBar
        navigationBar.setBackIconVisibility(false)
        navigationBar.setTitle(getString(R.string.tips4))
        bindingView.textView.setOnClickListener{
            onSubmitClick(it)
        }
    }

    override fun onDataReady() {
        viewModel.feedbackResult.observe(this){onSubmitResult(it)}
    }

    private fun onSubmitClick(v: View){
        // Disabling first blocks repeated taps while a submission is pending; each early return
        // below must re-enable it, because no result will arrive to do so.
        bindingView.textView.setEnabled(false)
        val message=bindingView.editText.text
        if (TextUtils.isEmpty(message.trim())) {
            ToastUtils.show(R.string.tips16)
            bindingView.textView.setEnabled(true)
            return
        }
        // The limit counts the trimmed text, so 400 characters pass and 401 are rejected, and
        // surrounding spaces do not count toward it.
        if (bindingView.editText.text.trim().length>400){
            ToastUtils.show(R.string.tips17)
            bindingView.textView.setEnabled(true)
            return
        }
        showLoading()
        viewModel.submitFeedback(bindingView.editText.text.trim().toString())
    }

    private fun onSubmitResult(pair: Pair<Boolean, String>){
        dismissLoading()
        bindingView.textView.setEnabled(true)
        if (pair.first) {
            // The input is cleared only on success, so a failed message stays in the field for
            // another try.
            bindingView.editText.setText("")
            ToastUtils.show(R.string.tips19)
        }else{
            ToastUtils.show(R.string.tips18)
        }
    }
}
