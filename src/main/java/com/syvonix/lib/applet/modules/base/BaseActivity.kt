/*
 * Mirrors the activity's lifecycle into a LifecycleRegistry that observers can follow.
 */
package com.syvonix.lib.applet.modules.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.arch.lifecycle.LifecycleState
import com.syvonix.lib.applet.lifecycle.LifecycleRegistry

open class BaseActivity : AppCompatActivity() {

    val lifecycleRegistry = LifecycleRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.moveTo(LifecycleState.CREATED)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.moveTo(LifecycleState.STARTED)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.moveTo(LifecycleState.RESUMED)
    }

    /**
     * Going down, the registry moves before super; going up, after it. Observers thus see each
     * state while the activity is still in its earlier one.
     */
    override fun onPause() {
        lifecycleRegistry.moveTo(LifecycleState.PAUSED)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.moveTo(LifecycleState.STOPPED)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.moveTo(LifecycleState.DESTROYED)
        super.onDestroy()
    }
}
