/*
 * Declares login, authorization, user, device, logout and window actions a host provides.
 */
package app.activity

interface WebActionCallback {
    fun login():Boolean
    fun jumpAuth():Boolean

    fun getUser():String
    fun getDevice():String

    fun logout()

    fun closeFloat()
    fun moveToBack()
}
