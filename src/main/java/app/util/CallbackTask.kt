/*
 * Runs one block of work on an `AsyncTask` and delivers start, progress, success, error, cancel
 * and completion events through optional lambdas set with chained setters before `start()`.
 * `onPreExecute` posts `onStart`. The block runs in the background with a `ResultCallback` that
 * forwards progress through `publishProgress`. Success, or a `Throwable`, then ends in exactly one
 * terminal path. The `failed` flag is shared between the worker thread and the main thread. It
 * keeps `onPostExecute` from repeating callbacks that the error path already posted. After any
 * terminal delivery, all callbacks are cleared so the task drops their captured references.
 */
package app.util

import android.os.AsyncTask
import com.syvonix.lib.applet.lifecycle.LifecycleObserver as LifecycleCallback
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.utils.HandlerUtil

class CallbackTask<I, O>(
    private val input: I,
    private val block: (ResultCallback, I) -> O
) : AsyncTask<I, Int, O>() {

    private var onStart: (() -> Unit)? = null
    private var onProgress: ((Int) -> Unit)? = null
    private var onSuccess: ((O) -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    /**
     * True from `onPreExecute` until a terminal callback runs. Lifecycle cancellation only fires
     * while it is set.
     */
    private var exec = false

    /**
     * Written on the worker thread and read in `onPostExecute` on the main thread, so it must be
     * visible across threads.
     */
    @Volatile
    private var failed = false

    fun start() = apply {
        execute(input)
    }

    fun bindLifecycle(activity: BaseActivity) = apply {
        activity.lifecycleRegistry.addObserver(object : LifecycleCallback {
            // `cancel(true)` may interrupt the worker thread, and cancellation is then reported
            // through `onCancelled`.
            override fun onDestroy() {
                if (exec) {
                    cancel(true)
                }
            }

            override fun onCreate() {}

            override fun onPause() {}

            override fun onResume() {}

            override fun onStart() {}

            override fun onStop() {}
        })
    }

    fun setOnStart(onStart: () -> Unit): CallbackTask<I, O> {
        this.onStart = onStart
        return this
    }

    fun setOnProgress(onProgress: (Int) -> Unit): CallbackTask<I, O> {
        this.onProgress = onProgress
        return this
    }

    fun setOnSuccess(onSuccess: (O) -> Unit): CallbackTask<I, O> {
        this.onSuccess = onSuccess
        return this
    }

    fun setOnError(onError: (Throwable) -> Unit): CallbackTask<I, O> {
        this.onError = onError
        return this
    }

    fun setOnCancel(onCancel: () -> Unit): CallbackTask<I, O> {
        this.onCancel = onCancel
        return this
    }

    fun setOnComplete(onComplete: () -> Unit): CallbackTask<I, O> {
        this.onComplete = onComplete
        return this
    }

    override fun onPreExecute() {
        exec = true
        // Posting defers `onStart` to a later main-thread message instead of running it inline in
        // `onPreExecute`.
        HandlerUtil.mainHandler().post {
            onStart?.invoke()
        }
    }

    override fun doInBackground(vararg params: I): O? {
        return try {
            // `params[0]` is the `input` passed by `start()`. Progress values from the block reach
            // `onProgressUpdate` on the main thread.
            block(ResultCallback { publishProgress(it) }, params[0])
        } catch (e: Throwable) {
            e.printStackTrace()
            // Set before returning null, so `onPostExecute` already sees it and skips success
            // delivery.
            failed = true
            HandlerUtil.mainHandler().post {
                onError?.invoke(e)
                onComplete?.invoke()

                exec = false
                clearCallbacks()
            }
            null
        }
    }

    private fun clearCallbacks() {
        onStart = null
        onProgress = null
        onSuccess = null
        onError = null
        onCancel = null
        onComplete = null
    }

    override fun onProgressUpdate(vararg values: Int?) {
        values[0]?.let { onProgress?.invoke(it) }
    }

    override fun onPostExecute(result: O?) {
        exec = false
        // A failed run has already delivered its callbacks from doInBackground.
        if (!failed) {
            @Suppress("UNCHECKED_CAST")
            onSuccess?.invoke(result as O)
            onComplete?.invoke()

            clearCallbacks()
        }
    }

    override fun onCancelled() {
        exec = false
        onCancel?.invoke()
        onComplete?.invoke()

        clearCallbacks()
    }
}
