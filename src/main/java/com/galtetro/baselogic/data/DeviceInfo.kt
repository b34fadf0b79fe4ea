/*
 * Collects app version, device model, SDK level, memory figures and Android ID into a JSON string
 * and posts it to /base/deviceInfo as the info parameter. An optional provider adds extra string
 * pairs at build time, and installing a provider triggers a new report at once. The callback only
 * logs the outcome, so a failed report is not retried here.
 */
package com.galtetro.baselogic.data

import app.util.AppContext
import app.util.AppUtils
import app.util.DeviceUtils
import app.util.RelaLog
import com.galtetro.base.network.ApiRequest
import com.galtetro.base.network.callback.StringCallback
import org.json.JSONObject

/**
 * 设备信息上报
 */
object DeviceInfo {
    /**
     * These values are fixed for the process, so each is computed once on first report and cached
     * (all but availMemory).
     */
    private val verNameLazy = lazy {
        AppUtils.getVersionName(AppContext.get())
    }
    private val verName
        get() = verNameLazy.value

    private val verCodeLazy = lazy {
        AppUtils.getVersionCode(AppContext.get()).toString()
    }
    private val verCode
        get() = verCodeLazy.value

    private val modelLazy = lazy {
        DeviceUtils.getModel()
    }
    private val model
        get() = modelLazy.value

    private val deviceSdkLazy = lazy {
        DeviceUtils.getSdkInt().toString()
    }
    private val deviceSdk
        get() = deviceSdkLazy.value

    /**
     * Available memory changes while the process runs, so it is read again on every report.
     */
    private val availMemory
        get() = DeviceUtils.getAvailMemory(AppContext.get())

    private val totalMemorLazy = lazy {
        DeviceUtils.getTotalMemory(AppContext.get())
    }

    private val totalMemor
        get() = totalMemorLazy.value

    private val didLazy = lazy {
        DeviceUtils.getAndroidId(AppContext.get())
    }

    private val did
        get() = didLazy.value

    /**
     * Extra entries are put after the fixed keys, so a provider key such as model replaces the
     * built-in value, because JSONObject.put overwrites.
     */
    private fun buildDeviceInfoJson(): String {
        val json = JSONObject()
        json.put("verName", verName)
        json.put("verCode", verCode)
        json.put("model", model)
        json.put("deviceSdk", deviceSdk)
        json.put("oaid", "oaid")
        json.put("availMemory", availMemory)
        json.put("totalMemor", totalMemor)
        json.put("androidId", did)
        // A null provider adds nothing; the provider is invoked on every build, so its map may
        // differ from one report to the next.
        extraInfoProvider?.invoke()?.forEach {
            json.put(it.key, it.value)
        }
        RelaLog.logDebug("report device info  $json")
        return json.toString()
    }

    /**
     * 附加信息提供者
     */
    private var extraInfoProvider: (() -> HashMap<String, String>)? = null

    /**
     * 设置附加信息提供者，并重新上报设备信息
     */
    fun setExtraInfoProvider(provider: (() -> HashMap<String, String>)?) {
        // Assigned before reporting so that the immediate report already includes the new entries;
        // passing null reports without extras.
        extraInfoProvider = provider
        reportDeviceInfo()
    }

    /**
     * 上报设备信息
     */
    fun reportDeviceInfo() {
        // The JSON, including any first-time lazy lookups, is built on the calling thread before
        // execute is called.
        ApiRequest("/base/deviceInfo")
            .addParam("info", buildDeviceInfoJson())
            .setCallback(ReportCallback())
            .execute()
    }

    /**
     * 上报回调
     */
    class ReportCallback : StringCallback() {
        override fun onFailure(code: Int, msg: String?) {
            RelaLog.logDebug("report device info $code ${msg}")
        }

        override fun onSuccess(t: String?) {
            RelaLog.logDebug("report device info  ${t}")
        }
    }
}
