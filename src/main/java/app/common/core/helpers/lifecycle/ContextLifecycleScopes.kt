/*
 * Finds the activity behind a context by unwrapping ContextWrapper layers. It then casts that
 * activity to AppCompatActivity or takes its lifecycle scope. Each lookup gives null when no
 * activity is found or the cast fails.
 */
package app.common.core.helpers.lifecycle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The activity behind a context, and its coroutine scope (cancelled when the activity is destroyed).
 */
object ContextLifecycleScopes {
    /**
     * Returns the object itself, for callers that reach it through an instance.
     */
    val shard: ContextLifecycleScopes get() = this

    fun getActivity(context: Context?): AppCompatActivity? = getContextInnerActivity(context)

    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        // An application or service context, or null, ends the walk without an activity.
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun getContextInnerActivity(context: Context?): AppCompatActivity? = findActivity(context) as? AppCompatActivity

    @JvmStatic
    fun getLifecycleScope(context: Context?): LifecycleCoroutineScope? =
        (findActivity(context) as? LifecycleOwner)?.lifecycleScope
}
