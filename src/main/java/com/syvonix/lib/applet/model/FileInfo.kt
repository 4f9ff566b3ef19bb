/*
 * Pairs a content Uri with a file path; either may be null.
 */
package com.syvonix.lib.applet.model

import android.net.Uri

data class FileInfo(val uri: Uri?, val path: String?)
