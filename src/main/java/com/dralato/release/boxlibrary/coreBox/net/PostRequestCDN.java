/*
 * Same listener forwarding as PostRequest, but the request is built from the host alone, with no
 * parameter string.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.request.HttpRequest;

public class PostRequestCDN extends HttpRequest {
    public YYNetCallBack listener;

    public PostRequestCDN(String host, YYNetCallBack listener) {
        super(host);
        // data stays null here, where PostRequest fills it with the encoded parameters.
        this.data = null;
        this.listener = listener;
    }

    @Override
    public void onFail(RError error) {
        // With a null listener the result is dropped.
        if (listener != null) {
            listener.onFail(error);
        }
    }

    @Override
    public void onSucces(RResult result) {
        if (listener != null) {
            listener.onSucces(result);
        }
    }
}
