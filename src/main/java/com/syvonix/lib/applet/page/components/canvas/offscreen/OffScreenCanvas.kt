/*
 * Makes the V8-backed off-screen canvas the type used under the name OffScreenCanvas.
 */
package com.syvonix.lib.applet.page.components.canvas.offscreen

typealias OffScreenCanvas = OffScreenCanvasV8
