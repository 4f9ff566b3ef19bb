/*
 * Holds package script strings with the callback for their result, under a private key that still
 * counts in equals and hashCode.
 */
package app.bridge

import android.webkit.ValueCallback

 data class ServiceInjectPackageJsRecord(

    private val key: String,
    val packageJss: List<String>,
    val valueCallback: ValueCallback<String>,
)
