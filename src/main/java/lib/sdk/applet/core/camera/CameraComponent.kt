package lib.sdk.applet.core.camera

/**
 * Marks the view that shows a camera component's preview.
 */
interface CameraComponent
