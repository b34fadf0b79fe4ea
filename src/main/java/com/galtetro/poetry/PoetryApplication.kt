package com.galtetro.poetry

import android.app.Application
import app.util.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import com.galtetro.base.network.HttpEngine
import com.galtetro.base.network.NetworkConfig
import com.galtetro.base.utils.mmkv.MMKVUtil
import com.galtetro.poetry.helper.TextSizeHelper

/**
 * Sets the program up before its first screen: the splash and its privacy dialog already read
 * MMKV, route through ARouter and read the web page URLs built from the network config.
 */
class PoetryApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // AppContext is set first, before any other setup here runs.
        AppContext.init(this)
        MMKVUtil.init(this)
        ARouter.init(this)
        // The base URL is a setting (string resource), set before the first request and before
        // WebUrls fixes its URLs.
        HttpEngine.setConfig(NetworkConfig.Builder().setBaseUrl(getString(R.string.base_url)).build())
        // Runs after MMKV, ARouter and the network config are set up.
        TextSizeHelper.loadTextSizes()
    }

    companion object {
        /**
         * The setup that waits for the user's consent; SplashActivity calls it after agreement, or
         * at once when agreement was given before. Nothing in the program itself has to wait for
         * consent (it holds no analytics or push SDK), so there is nothing to do here yet.
         */
        @JvmStatic
        fun initAfterAgreement() {
        }
    }
}
