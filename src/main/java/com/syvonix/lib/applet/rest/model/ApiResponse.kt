/*
 * Wraps store answer data with hashcode, errcode and error fields.
 */
package com.syvonix.lib.applet.rest.model

class ApiResponse<T>(val data: T?, val hashcode: String? = null) {
    var errcode: String? = null
    var error: String? = null
}
