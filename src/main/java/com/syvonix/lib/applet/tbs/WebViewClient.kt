/*
 * Declares an engine-neutral set of web view callbacks and the handler, error and result types
 * they use. Where a choice is asked for, the defaults decline it: form resubmission and too many
 * redirects send their cancel message, and client certificate, HTTP auth and SSL error requests
 * are cancelled. The request-taking shouldInterceptRequest and shouldOverrideUrlLoading fall back
 * to the URL-string overloads, so overriding only those covers every form.
 */
package com.syvonix.lib.applet.tbs

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * The engine-neutral web view client: each callback gets the IWebView it came from and does by
 * default what the platform's client does.
 */
open class WebViewClient {

    /**
     * An empty marker interface, so onRenderProcessGone gets no detail through it.
     */
    interface RenderProcessGoneCallback

    open fun doUpdateVisitedHistory(view: IWebView, url: String?, isReload: Boolean) {}

    /**
     * Has no platform counterpart and does nothing by default.
     */
    open fun onDetectedBlankScreen(url: String?, status: Int) {}

    open fun onFormResubmission(view: IWebView, dontResend: Message?, resend: Message?) {
        dontResend?.sendToTarget()
    }

    open fun onLoadResource(view: IWebView, url: String?) {}

    open fun onPageCommitVisible(view: IWebView, url: String?) {}

    open fun onPageFinished(view: IWebView, url: String?) {}

    open fun onPageStarted(view: IWebView, url: String?, favicon: Bitmap?) {}

    open fun onReceivedClientCertRequest(view: IWebView, request: ClientCertRequest) {
        request.cancel()
    }

    open fun onReceivedError(view: IWebView, errorCode: Int, description: String?, failingUrl: String?) {}

    open fun onReceivedError(view: IWebView, request: WebResourceRequest?, error: WebResourceError?) {}

    open fun onReceivedHttpAuthRequest(view: IWebView, handler: HttpAuthHandler, host: String?, realm: String?) {
        handler.cancel()
    }

    open fun onReceivedHttpError(view: IWebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

    open fun onReceivedLoginRequest(view: IWebView, realm: String?, account: String?, args: String?) {}

    open fun onReceivedSslError(view: IWebView, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }

    open fun onRenderProcessGone(view: IWebView, detail: RenderProcessGoneCallback?): Boolean = false

    open fun onScaleChanged(view: IWebView, oldScale: Float, newScale: Float) {}

    open fun onTooManyRedirects(view: IWebView, cancelMsg: Message?, continueMsg: Message?) {
        cancelMsg?.sendToTarget()
    }

    open fun onUnhandledKeyEvent(view: IWebView, event: KeyEvent?) {}

    open fun shouldInterceptRequest(view: IWebView, url: String?): WebResourceResponse? = null

    /**
     * A null request passes a null URL to the string overload.
     */
    open fun shouldInterceptRequest(view: IWebView, request: WebResourceRequest?): WebResourceResponse? =
        shouldInterceptRequest(view, request?.url?.toString())

    /**
     * The extra bundle is dropped on the way to the two-argument overload, so overrides further
     * down see only the request.
     */
    open fun shouldInterceptRequest(view: IWebView, request: WebResourceRequest?, extra: Bundle?): WebResourceResponse? =
        shouldInterceptRequest(view, request)

    open fun shouldOverrideKeyEvent(view: IWebView, event: KeyEvent?): Boolean = false

    open fun shouldOverrideUrlLoading(view: IWebView, url: String?): Boolean = false

    open fun shouldOverrideUrlLoading(view: IWebView, request: WebResourceRequest?): Boolean =
        shouldOverrideUrlLoading(view, request?.url?.toString())
}

/**
 * An engine-neutral error with a code and a description, as the request form of onReceivedError
 * receives it.
 */
abstract class WebResourceError {
    abstract fun getDescription(): CharSequence?
    abstract fun getErrorCode(): Int
}

interface SslErrorHandler {
    fun cancel()
    fun proceed()
}

interface HttpAuthHandler {
    fun cancel()
    fun proceed(username: String, password: String)
    fun useHttpAuthUsernamePassword(): Boolean
}

/**
 * The page's answer to a JS dialog, whichever engine shows it.
 */
open class JsResult(private val onConfirm: () -> Unit = {}, private val onCancel: () -> Unit = {}) {
    // confirm and cancel only run the functions given at construction, and the defaults do
    // nothing.
    fun confirm() = onConfirm()
    fun cancel() = onCancel()
}
