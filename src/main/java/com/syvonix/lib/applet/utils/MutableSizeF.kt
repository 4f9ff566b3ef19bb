/*
 * Holds a width and a height as floats that can be changed in place.
 */
package com.syvonix.lib.applet.utils

class MutableSizeF(var width: Float, var height: Float)
