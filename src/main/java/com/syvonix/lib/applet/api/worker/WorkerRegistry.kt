/*
 * Keeps the worker hosts of one activity by id, with the registry itself obtained per activity
 * through FinAppHomeActivityScope.
 */
package com.syvonix.lib.applet.api.worker

import android.util.LongSparseArray
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.FinAppHomeActivityScope

internal class WorkerRegistry private constructor(private val activity: FinAppHomeActivity) {
    companion object {
        private val miniAppScope by lazy { FinAppHomeActivityScope<WorkerRegistry>() }

        fun getWorkerRegistry(activity: FinAppHomeActivity): WorkerRegistry {
            return miniAppScope.getOrCreate(activity) {
                WorkerRegistry(it)
            }
        }
    }

    private val workers = LongSparseArray<WorkerHost>()

    fun getWorker(workerId: Long): WorkerHost? {
        return workers[workerId]
    }

    /**
     * An existing id returns the stored host unchanged, ignoring the new source and callback.
     */
    fun getOrCreate(workerId: Long, source: String, callback: WorkerHost.WorkerCallback): WorkerHost {
        return workers[workerId] ?: WorkerHost(
            activity, workerId, source, callback
        ).also { workers.put(workerId, it) }
    }

    /**
     * Only forgets the hosts; their web views are not touched here.
     */
    fun clear() {
        workers.clear()
    }

    fun remove(workerId: Long) {
        workers.remove(workerId)
    }
}
