/*
 * Wraps one request to a given host whose body is the parameter string turned into UTF-8 bytes,
 * and passes the base class's success or failure result on to the listener held here.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.request.HttpRequest;
import com.dralato.release.boxlibrary.coreBox.net.utils.NetTextUtils;

public class PostRequest extends HttpRequest {
    public YYNetCallBack listener;

    public PostRequest(String host, String params, YYNetCallBack listener) {
        super(host);
        // The encoded parameter string becomes the base class's data field, set once here.
        this.data = NetTextUtils.getBytesUTF8(params);
        this.listener = listener;
    }

    @Override
    public void onFail(RError error) {
        // A null listener is allowed; the result is then dropped.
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
