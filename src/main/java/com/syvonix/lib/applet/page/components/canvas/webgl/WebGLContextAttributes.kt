package com.syvonix.lib.applet.page.components.canvas.webgl

/**
 * The attributes a context was created with (getContextAttributes()); the 2D context has the defaults.
 */
class WebGLContextAttributes
