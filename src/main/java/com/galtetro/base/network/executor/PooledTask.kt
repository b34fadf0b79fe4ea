/*
 * Runs network work on one shared thread pool whose waiting queue orders tasks by priority. Each
 * instance wraps onRun and onComplete in a PriorityFutureTask at construction, and execute() hands
 * that task to the companion's executor, whose thread then runs onRun followed by onComplete.
 */
package com.galtetro.base.network.executor

import app.util.RelaLog
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Pooled Task
 *
 */
internal abstract class PooledTask(priority: Int) {

    private var task: PriorityFutureTask? = null

    init {
        initTask(priority)
    }

    private fun initTask(priority: Int) {
        // onComplete runs also when onRun throws; the exception is then held by the future.
        task = PriorityFutureTask(Callable {
            try {
                onRun()
            } finally {
                onComplete()
            }
            null
        }, priority)
    }

    /**
     * Resubmits the same FutureTask each time; once it has started, FutureTask won't run the
     * callable again.
     */
    fun execute() {
        task?.let { executor.execute(it) }
    }

    protected abstract fun onRun()

    protected abstract fun onComplete()

    companion object {
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        // 8 CPUs give min(7, 4) = 4 threads; 2 CPUs give 1, which is raised to 2.
        private val CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4))
        private val MAX_POOL_SIZE = CPU_COUNT * 2 + 1

        private val THREAD_FACTORY = object : ThreadFactory {
            private val threadCounter = AtomicInteger(1)

            override fun newThread(r: Runnable): Thread {
                return Thread(r, "network-threadpool" + threadCounter.getAndIncrement())
            }
        }
        // Larger priority values are taken first: 5 against 0 returns -1, so 5 sorts ahead, and
        // other runnables count as 0. A task that starts a new core thread skips this queue.
        private val workQueue = PriorityBlockingQueue<Runnable>(64, Comparator { r1, r2 ->
            val priority1 = if (r1 is PriorityTask) r1.getPriority() else PriorityTask.DEFAULT
            val priority2 = if (r2 is PriorityTask) r2.getPriority() else PriorityTask.DEFAULT
            RelaLog.logDebug("priority1 $priority1")
            RelaLog.logDebug("priority2 $priority2")
            when {
                priority1 < priority2 -> 1
                priority1 == priority2 -> 0
                else -> -1
            }
        })

        val executor: ExecutorService = ThreadPoolExecutor(
                CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, TimeUnit.SECONDS, workQueue, THREAD_FACTORY)
    }
}
