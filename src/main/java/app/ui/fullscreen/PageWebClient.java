/*
 * Web client for HTML pages that records the URL of each page load and injects a small environment
 * script on every page start and finish. Each navigation is vetted through the app's DomainChecker
 * before the WebView may proceed. A blocked URL is reported through the callback's onDomainBlocked
 * and its load is cancelled. SSL errors are either proceeded past or handed to the superclass,
 * depending on a global config flag.
 */
package app.ui.fullscreen;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import com.syvonix.lib.applet.domain.DomainChecker;
import com.syvonix.lib.applet.domain.DomainResult;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.main.FinAppContextProvider;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.tbs.IWebView;
import com.syvonix.lib.applet.tbs.SslErrorHandler;

import app.context.AppEnvContext;
import app.context.FinAppEnv;

public class PageWebClient extends BaseWebClient {

    /**
     * Set on every onPageStarted; it stays null until the first page starts, and while null
     * isUrlChanged reports false.
     */
    public String currentUrl;

    public PageWebClient(AppConfig appConfig,
                         BaseWebClientCallback cb) {
        super(appConfig, cb);
    }

    /**
     * 注入部分用于向web提供小程序环境信息的私有变量
     */
    public final void injectEnvironment(IWebView view) {
        if (view == null) return;
        // Sets the environment marker. If the page has no FinchatJSBridge yet, it also installs a
        // stub whose subscribeHandle does nothing. The evaluation result is only logged.
        view.evaluateJavascript("window.__fcjs_environment='miniprogram';" +
                " if(!window.FinchatJSBridge) {" +
                " window.FinchatJSBridge = {subscribeHandle: function() {}}}", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                FLog.d("FinHTMLWebViewClient", "onReceiveValue : " + value);
            }
        });
    }


    /**
     * 检查URL合法性
     *
     * @param view
     * @param url
     * @return true 已阻止页面加载 false 正常
     */
    public final boolean checkDomain(IWebView view, String url) {
        // Null inputs count as not blocked. The WebView's context must implement
        // FinAppContextProvider and its app context must be an AppEnvContext, or the casts throw.
        if (view == null || url == null) return false;
        FinAppContextProvider provider = (FinAppContextProvider) view.getWebView().getContext();
        AppEnvContext appEnvContext = (AppEnvContext) provider.getAppContext();
        DomainChecker checker = appEnvContext.getPageContainer();
        if (checker == null) {
            FLog.e("FinHTMLWebViewClient", "domainChecker not set");
            return false;
        }
        DomainResult result = checker.checkUrl(url);
        // An illegal URL is reported and blocked. A legal URL may still be taken over by the
        // checker's openUrl, and a true result from it also cancels the load.
        if (!result.isLegal()) {
            this.callback.onDomainBlocked(result, url);
            return true;
        } else {
            return checker.openUrl(view.getWebView().getContext(), url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(IWebView view, String url) {
        FLog.d("FinHTMLWebViewClient", "shouldOverrideUrlLoading url : " + url);
        if (checkDomain(view, url)) {
            // 已阻止页面加载
            return true;
        }
        // A URL different from the current page returns false, so the WebView loads it itself. The
        // same URL, or no recorded URL yet, gets the superclass's decision.
        if (!isUrlChanged(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        return false;

    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(IWebView view, WebResourceRequest request) {
        Uri uri = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            uri = request.getUrl();
        }
        // Without a URI there is nothing to check, so the superclass decides.
        if (uri == null) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        String url = uri.toString();
        FLog.d("FinHTMLWebViewClient", "shouldOverrideUrlLoading request url : " + url);
        if (checkDomain(view, url)) {
            // 已阻止页面加载
            return true;
        }
        if (isUrlChanged(url)) {
            return false;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The comparison is exact string equality. Example: current "a.html" against "a.html#x" gives
     * true.
     */
    public final boolean isUrlChanged(String url) {
        if (currentUrl == null) return false;
        return !currentUrl.equals(url);
    }

    @Override
    public void onPageFinished(IWebView view, String url) {
        injectEnvironment(view);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(IWebView view, String url, Bitmap favicon) {
        // Recorded before injection and forwarding, so later navigation checks compare against
        // this load.
        currentUrl = url;
        injectEnvironment(view);
        super.onPageStarted(view, url, favicon);
    }

    /**
     * 处理webview证书认证
     *
     * @param view
     * @param handler
     * @param error
     */
    @Override
    public void onReceivedSslError(IWebView view, SslErrorHandler handler, SslError error) {
        // When the global config sets the ignore flag, the certificate error is proceeded past;
        // otherwise the superclass handles it.
        boolean ignore = FinAppEnv.INSTANCE.requireConfig().isIgnoreWebviewCertAuth();
        if (ignore) {
            handler.proceed();
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }
}
