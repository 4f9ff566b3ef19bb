/*
 * Describes one applet package: name, file, download URL, MD5, pages, root, independence and
 * password.
 */
package com.syvonix.lib.applet.rest.model

class Package(
    var name: String? = null,
    var filename: String? = null,
    var fileUrl: String? = null,
    var fileMd5: String? = null,
    var pages: List<String?>? = null,
    var root: String? = null,
    var independent: Boolean? = null,
    var password: String? = null
) {
    /**
     * Leaves MD5, pages and password out of the text.
     */
    override fun toString(): String = "Package(name=$name, root=$root, fileUrl=$fileUrl)"
}
