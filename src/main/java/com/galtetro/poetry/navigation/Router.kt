/*
 * Turns a route string plus Params into an ARouter Postcard and launches it. Query parameters in
 * the route are copied into params, and a nonzero "flags" entry becomes the launch flags. After
 * LogisticsCenter completion, a positive "requestCode" extra starts the destination for a result
 * from the given activity.
 */
package com.galtetro.poetry.navigation

import android.app.Activity
import android.net.Uri
import app.util.Params
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object Router {
    private fun buildPostcard(routeString: String, params: Params): Postcard? {
        return try {
            val flag = params.getInt("flags", 0)
            val uri = Uri.parse(routeString)
            val queryParams = uri.queryParameterNames
            if (queryParams != null && queryParams.isNotEmpty()) {
                queryParams.forEach { paramKey ->
                    params.put(paramKey, uri.getQueryParameter(paramKey))
                }
            }

            val postcard = ARouter.getInstance().build(routeString)

            if (flag != 0) {
                postcard.withFlags(flag)
            }

            // Map 'params' to the destination activity.
            postcard.putAllParams(params)
            postcard
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            null
        }
    }

    fun navigate(activity: Activity?, routeString: String, params: Params = Params()) {
        try {
            val postcard = buildPostcard(routeString, params)
            // Completion resolves the route's destination and throws NoRouteFoundException for
            // unknown routes; that exception is caught below.
            LogisticsCenter.completion(postcard)
            // requestCode comes from the Bundle extras filled by putAllParams, so it must be
            // passed as an Int; a missing or zero value means a plain launch.
            val requestCode = postcard?.extras?.getInt("requestCode", 0) ?: 0
            if (requestCode > 0 && activity != null) {
                postcard?.navigation(activity, requestCode)
            } else {
                postcard?.navigation()
            }
        } catch (e: NoRouteFoundException) {
            e.printStackTrace()
        } catch (e: HandlerException) {
            e.printStackTrace()
        }
    }
}
