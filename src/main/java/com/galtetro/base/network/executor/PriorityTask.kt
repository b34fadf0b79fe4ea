/*
 * Exposes a task's priority; DEFAULT, 0, applies to tasks without one.
 */
package com.galtetro.base.network.executor

interface PriorityTask {

    fun getPriority(): Int

    companion object {
        const val DEFAULT = 0
    }
}
