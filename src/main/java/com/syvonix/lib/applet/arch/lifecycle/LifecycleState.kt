/*
 * Orders states by level for isAtLeast; states that share a level, such as CREATED and STOPPED,
 * satisfy each other.
 */
package com.syvonix.lib.applet.arch.lifecycle

enum class LifecycleState(private val level: Int) {
    DESTROYED(0),
    INITIALIZED(1),
    CREATED(2),
    STOPPED(2),
    STARTED(3),
    PAUSED(3),
    RESUMED(4);

    fun isAtLeast(state: LifecycleState): Boolean = level >= state.level
}
