package app.sdk.runtime.core.webview

/**
 * A native component over a page web view, living as long as its page.
 */
interface WebComponent
