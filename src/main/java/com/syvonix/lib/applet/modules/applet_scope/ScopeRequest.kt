package com.syvonix.lib.applet.modules.applet_scope

class ScopeRequest {
    class Scope(val scope: String)

    val requestScopeList = mutableListOf<Scope>()

    /** Ask the user again even when an answer is stored. */
    var isAlwaysRequest = false

    fun addScope(scope: String) {
        requestScopeList.add(Scope(scope))
    }
}
