/*
 * A key and untyped value, listed in GrayAppletVersionReq.
 */
package com.syvonix.lib.applet.rest.model

class GrayAppletVersionConfig(val key: String?, val value: Any?)
