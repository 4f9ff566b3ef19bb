/*
 * WebView chrome client that declines file-chooser requests and wraps progress updates in
 * GrowingIO VdsAgent start and end hooks; its constructor arguments are not used.
 */
package sdk.core;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.sdk.login.Logger;

public class CustomWebChromeClient extends WebChromeClient {

    public CustomWebChromeClient(final Activity activity, boolean isMiniApp) {
        super();
    }


    @Override//文件选择
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Logger.getInstance().log("MyChromeClient", "MyChromeClient onShowFileChooser");
        // Returning false tells the WebView that no chooser will be shown and that
        // filePathCallback must not be called.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }
}
