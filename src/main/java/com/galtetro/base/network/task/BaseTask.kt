/*
 * Collects headers and params for a request that a subclass's run() performs on the shared pool.
 * execute() lazily builds a PooledTask with the current priority. Its onRun times run(), and its
 * onComplete drops the engine and hands the task to the callback. The callback is then cleared, so
 * it fires at most once.
 */
package com.galtetro.base.network.task

import com.galtetro.base.network.RequestError
import com.galtetro.base.network.executor.PooledTask
import okhttp3.Response

/**
 * Base Task
 *
 */
abstract class BaseTask internal constructor(private var callback: Callback?) {

    var response: Response? = null

    var error: RequestError? = null
        private set

    protected val headers = mutableMapOf<String, String>()

    protected val params = mutableMapOf<String, String>()

    private var engine: PooledTask? = null

    private var elapsedMs: Int = 0

    var tag: Any? = null

    var priority = 0

    /**
     * Existing keys are replaced by the new values; params added below behave the same, with each
     * value stored via toString().
     */
    fun addHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }

    protected abstract fun run()

    fun addParam(key: String, value: Any) {
        params[key] = value.toString()
    }

    fun addParams(params: Map<String, Any>) {
        params.forEach { this.params[it.key] = it.value.toString() }
    }

    fun execute() {
        // A new engine is built only when none is pending, so priority is read at that moment;
        // later changes apply only to the next execution.
        if (engine == null) {
            engine = object : PooledTask(priority) {
                override fun onRun() {
                    val now = System.currentTimeMillis()
                    run()
                    elapsedMs = (System.currentTimeMillis() - now).toInt()
                }

                override fun onComplete() {
                    // Only the engine currently held by this task may clear it and fire the
                    // callback.
                    if (this != engine) {
                        return
                    }
                    // A null response (disabled, offline or failed request) still reaches the
                    // callback, which reports it as a failure.
                    engine = null
                    val callback = this@BaseTask.callback
                    this@BaseTask.callback = null
                    callback?.onComplete(this@BaseTask)
                    // fail hard if an error was recorded alongside the response
                    if (error != null) {
                        throw NullPointerException()
                    }
                }
            }
        }
        engine?.execute()
    }

    /**
     * outside callback
     */
    interface Callback {

        fun onComplete(task: BaseTask)
    }
}
