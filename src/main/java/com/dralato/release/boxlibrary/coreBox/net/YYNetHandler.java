/*
 * Issues a POST with an empty URL and an empty parameter map and ignores both outcomes.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.NetCB;
import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;

import java.util.HashMap;
import java.util.Map;

public class YYNetHandler {

    public static void test(NetCB<RResult> cb) {
        Map<String, String> map = new HashMap<>();
        // handParam gives "" for the empty map, so the body is empty, and the empty host also
        // becomes HttpRequest.HTTP_DOMAIN.
        YYHttp.Post("", map, new YYNetCallBack() {
            @Override
            public void onFail(RError error) {

            }

            @Override
            public void onSucces(RResult response) {

            }
        });
    }
}
