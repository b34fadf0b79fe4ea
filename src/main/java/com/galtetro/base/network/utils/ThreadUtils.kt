/*
 * Runs a block on PooledTask.executor or on the main thread, calling it inline when already on the
 * right thread, so callers need not check which thread they are on.
 */
package com.galtetro.base.network.utils

import app.core.base.util.AppThread
import com.galtetro.base.network.executor.PooledTask

object ThreadUtils {
    /**在子线程运行**/
    fun runInBackground(body: () -> Unit) {
        if (AppThread.isMainThread()) {
            PooledTask.executor.execute {
                body()
            }
        } else {
            body()
        }
    }

    /**在主线程运行**/
    fun runOnMainThread(body: () -> Unit) {
        if (AppThread.isMainThread()) {
            body()
        } else {
            AppThread.postToMain {
                body()
            }
        }
    }
}
