/*
 * Shows a settings screen with the app version and four clickable rows. The feedback row goes
 * straight to its route. The privacy policy and user agreement rows both open the shared
 * "/web/webview" route, each passing a url and title in Params. The fifth row only shows a toast.
 */
package com.galtetro.poetry.module.tab.my

import android.annotation.SuppressLint
import android.view.View

import app.util.AppUtils
import app.util.Params
import app.util.toast.ToastUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.galtetro.baselogic.activity.BaseBindingActivity
import com.galtetro.baselogic.viewmodel.RelaViewModel
import com.galtetro.poetry.R
import com.galtetro.poetry.databinding.ActivtiySettingBinding
import com.galtetro.poetry.navigation.Router
import com.galtetro.poetry.navigation.WebUrls

@Route(path = "/sentence/activity/setting")
class SettingActivtiy : BaseBindingActivity<RelaViewModel,ActivtiySettingBinding>() {
    override fun getLayoutResId()= R.layout.activtiy_setting

    @SuppressLint("SetTextI18n")
    override fun initView() {
        bindingView.navigationBar.setTitle(getString(R.string.tips8))
        // Prefixes the version name with V, so a version name of 1.2.0 is shown as V1.2.0; the
        // SuppressLint above covers this concatenated text.
        bindingView.versionText.text="V${AppUtils.getVersionName(this)}"
        bindingView.secondRow.setOnClickListener{openFeedback(it)}
        bindingView.sixthRow.setOnClickListener{openPrivacyPolicy(it)}
        bindingView.seventhRow.setOnClickListener{openUserAgreement(it)}
        bindingView.fifthRow.setOnClickListener{showToast(it)}
    }

    private fun openFeedback(view: View) {
        Router.navigate(this@SettingActivtiy, "/sentence/activtiy/feedback")
    }

    private fun openPrivacyPolicy(view: View){
        val params= Params()
        // The webview route receives the "url" and "title" keys; both document handlers use the
        // same keys with different values.
        params.put("url",WebUrls.getPrivacyUrl())
        params.put("title",getString(R.string.bottom4))
        Router.navigate(this@SettingActivtiy, "/web/webview",params)
    }

    private fun openUserAgreement(view: View){
        val params= Params()
        params.put("url",WebUrls.getAgreementUrl())
        params.put("title",getString(R.string.bottom5))
        Router.navigate(this@SettingActivtiy, "/web/webview",params)
    }

    private fun showToast(view: View) {
        ToastUtils.show(R.string.tips9)
    }

}
