package app.ui.fullscreen;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.syvonix.lib.applet.domain.DomainResult;
import com.syvonix.lib.applet.config.AppConfig;
import com.syvonix.lib.applet.main.FinAppContext;
import com.syvonix.lib.applet.modules.log.FLog;
import com.syvonix.lib.applet.tbs.IWebView;
import com.syvonix.lib.applet.tbs.WebResourceError;
import com.syvonix.lib.applet.tbs.WebViewClient;

import app.context.FinAppEnv;
import app.ext.util.AppStringsKt;
import app.util.WebResourceInterceptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class BaseWebClient extends WebViewClient {

    public final AppConfig appConfig;
    /**
     * May be null; each forwarding method in this class checks it before calling.
     */
    public final BaseWebClientCallback callback;

    public BaseWebClient(AppConfig appConfig,
                         BaseWebClientCallback callback) {
        this.appConfig = appConfig;
        this.callback = callback;
    }

    public final WebResourceResponse interceptResource(Context context,
                                                  WebResourceRequest request, String url) {
        WebResourceResponse response = interceptFinAppRequest(request, url);
        if (response != null) return response;
        if (TextUtils.isEmpty(url)) return null;

        // finfile:// 开头的特殊链接，根据文件路径获取本地文件并返回
        if (url.startsWith("finfile://")) {
            FLog.d("FinUIWebViewClient", "interceptResource mAppConfig=" + appConfig + " url=" + url);
            String filePath = appConfig.getLocalFileAbsolutePath(context, url);
            if (filePath != null && !filePath.isEmpty()) {
                return buildFileResponse(new File(filePath));
            }
        }

        return null;
    }

    /**
     * Returns null instead of throwing in these cases: for PageWebClient instances, for URLs
     * isWebUrl rejects, when no app context is current, and when anything in the chain throws.
     */
    public final WebResourceResponse interceptFinAppRequest(WebResourceRequest request, String url) {
        try {
            if(this instanceof PageWebClient) return null;
            if (!AppStringsKt.isWebUrl(url)) return null;
            FinAppContext finAppContext = FinAppEnv.INSTANCE.getCurrentAppContext();
            if (finAppContext == null) return null;
            WebResourceResponse response = WebResourceInterceptor.intercept(finAppContext.getFinAppInfo(), request, url);
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final WebResourceResponse buildFileResponse(@NonNull File file) {

        // A missing file is logged and answered with null, so the WebView falls back to its own
        // loading.
        if (!(file.exists() || file.isFile())) {
            FLog.e("FinUIWebViewClient", "file is not exists:" + file.getAbsolutePath());
            return null;
        }
        try {
            WebResourceResponse response = new WebResourceResponse("image/*", "UTF-8", new FileInputStream(file));
            Map<String, String> header = new HashMap<>();
            header.put("Access-Control-Allow-Origin", "*");
            header.put("Access-Control-Allow-Headers", "Content-Type");
            header.put("Cache-Control", "no-store, no-cache");

            // Response headers can only be set from API 21, so older devices get the file without
            // the CORS and cache headers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                response.setResponseHeaders(header);
            }
            return response;
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each lifecycle override below runs the superclass first, then forwards to the callback
     * method with the 2 suffix.
     */
    @Override
    public void doUpdateVisitedHistory(IWebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
        if (callback != null) {
            callback.onVisitedHistoryUpdated2(view, url, isReload);
        }
    }

    @Override
    public void onPageFinished(IWebView view, String url) {
        super.onPageFinished(view, url);
        if (callback != null) {
            callback.onPageFinished2(view, url);
        }
    }

    @Override
    public void onPageStarted(IWebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (callback != null) {
            callback.onPageStarted2(view, url);
        }
    }

    /**
     * The legacy error overload carries no frame information, so every such error is reported as a
     * main-frame error.
     */
    @Override
    public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (callback != null) {
            callback.onReceivedError2(view, failingUrl, true, description);
        }
    }

    /**
     * URL-only path: when nothing is intercepted it defers to the superclass, unlike the request
     * overload, which returns null directly.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(IWebView view, String url) {
        FLog.d("FinUIWebViewClient", "shouldInterceptRequest url : " + url);
        Context context = view.getWebView().getContext();
        WebResourceResponse response = interceptResource(context, null, url);
        return response == null ? super.shouldInterceptRequest(view, url) : response;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedError(IWebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (callback != null) {
            // From API 23 the error description is forwarded; on API 21 and 22 an empty message is
            // sent instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.callback.onReceivedError2(view, request.getUrl().toString(), request.isForMainFrame(), error.getDescription().toString());
                } else {
                    this.callback.onReceivedError2(view, request.getUrl().toString(), request.isForMainFrame(), "");
                }
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(IWebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        FLog.d("FinUIWebViewClient", "shouldInterceptRequest request url : " + url);
        Context context = view.getWebView().getContext();
        return interceptResource(context, request, url);
    }

    /**
     * onDomainBlocked is raised by PageWebClient.checkDomain; the other methods are raised by the
     * overrides above.
     */
    public interface BaseWebClientCallback {

        /**
         * 回调url被拦截的事件
         * @param result
         * @param url 被拦截url
         */
        void onDomainBlocked(DomainResult result, String url);

        void onVisitedHistoryUpdated2(IWebView view, String url, boolean isReload);

        void onPageStarted2(IWebView view, String url);

        void onPageFinished2(IWebView view, String url);

        void onReceivedError2(IWebView view, String url, boolean isForMainFrame, String errorMsg);
    }
}
