/*
 * Shows a consent dialog that cannot be cancelled and whose message holds two clickable titles,
 * which open the privacy policy and the user agreement in an in-app web page. A stored boolean
 * under "K_SHOW_AGREEMENT" records whether consent is still needed, and callers check
 * shouldShowAgreement before calling show. Rejecting finishes the host activity. Agreeing clears
 * the flag and then runs the caller's callback.
 */
package com.galtetro.poetry.dialog

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity

import app.util.Params
import app.util.ResourceHelper
import app.text.span.SpanHelper

import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.baseui.alert.AlertDialog2
import com.galtetro.poetry.navigation.Router
import com.galtetro.poetry.navigation.WebUrls
import com.galtetro.poetry.R

import java.util.Locale

/**
 * 展示隐私协议弹框
 *
 */
object UserPrivacyDialog {
    /**
     * Defaults to true when the key was never written, so the dialog is due until the agree button
     * stores false.
     */
    fun shouldShowAgreement(): Boolean {
        return MMKVUtil.getBoolean("K_SHOW_AGREEMENT", true)
    }

    private fun buildAgreementText(context: Context): CharSequence {
        val userPrivacy = context.getString(R.string.textMyUserPrivacy)
        val userAgreement = context.getString(R.string.textMyUserAgreement)
        // Both titles are joined into one string and passed as a single argument, together with
        // the app name, to the content template.
        val privacyText = String.format(Locale.getDefault(), "%s、%s", userPrivacy, userAgreement)
        val spanText = context.getString(R.string.textPrivacyAgreementContent, context.getString(R.string.app_name), privacyText)
        // Each span starts at the first occurrence of its title in the formatted message and
        // covers the title's length.
        var spannable = SpanHelper.applyClickSpan(
            spanText.indexOf(userPrivacy), userPrivacy.length, spanText,
            ResourceHelper.getColor(context, R.color.text_security), false, { view ->
                openPrivacyPolicy(context, userPrivacy, view)
            })
        // The second span is applied to the already spanned result, so both links remain
        // clickable.
        spannable = SpanHelper.applyClickSpan(
            spanText.indexOf(userAgreement), userAgreement.length, spannable,
            ResourceHelper.getColor(context, R.color.text_security), false, { view ->
                openUserAgreement(context, userAgreement, view)
            })
        return spannable
    }

    private fun openPrivacyPolicy(context: Context, userPrivacy: String, view: View) {
        openWebPage(context, WebUrls.getPrivacyUrl(), userPrivacy)
    }

    private fun openUserAgreement(context: Context, userAgreement: String, view: View) {
        openWebPage(context, WebUrls.getAgreementUrl(), userAgreement)
    }

    private fun openWebPage(context: Context, url: String, title: String) {
        // The cast holds for the path through show, where the context is a FragmentActivity.
        Router.navigate(context as Activity, "/web/webview", Params().apply {
            put("url", url)
            put("title", title)
        })
    }

    fun show(activtiy: FragmentActivity, agree: () -> Unit) {
        AlertDialog2.Builder(activtiy)
            .setMessage(buildAgreementText(activtiy))
            .setCancelable(false)
            .setDismissOnTouchOutside(false)
            .setLeftButton(activtiy.getString(R.string.textPrivacyReject)) {
                // The flag stays true, so the dialog appears again the next time it is checked.
                activtiy.finish()
            }
            .setRightButton(activtiy.getString(R.string.textPrivacyAgree)) {
                // The flag is written before the callback runs, so code inside agree already sees
                // shouldShowAgreement as false.
                MMKVUtil.putBoolean("K_SHOW_AGREEMENT", false)
                agree()
            }.show()
    }
}
