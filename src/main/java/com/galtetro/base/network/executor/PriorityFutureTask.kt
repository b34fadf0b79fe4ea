/*
 * A FutureTask that carries a priority so the pool's queue can order it.
 */
package com.galtetro.base.network.executor

import java.util.concurrent.Callable
import java.util.concurrent.FutureTask

/**
 * priority runnable
 *
 */
internal class PriorityFutureTask(callable: Callable<Any?>, private val priority: Int) : FutureTask<Any?>(callable), Comparable<PriorityFutureTask>, PriorityTask {

    override fun getPriority(): Int {
        return priority
    }

    /**
     * Reversed order so larger priorities sort first: priority 3 against 1 gives -1.
     */
    override fun compareTo(other: PriorityFutureTask): Int {
        return when {
            priority < other.priority -> 1
            priority > other.priority -> -1
            else -> 0
        }
    }
}
