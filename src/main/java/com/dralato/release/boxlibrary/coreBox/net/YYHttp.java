/*
 * Builds a request object for a URL and hands it to the shared HTTPServer instance: Post first
 * turns the map into a form-style string that becomes the request's data, while Get passes only
 * the URL and leaves data null.
 */
package com.dralato.release.boxlibrary.coreBox.net;

import com.dralato.release.boxlibrary.coreBox.net.interfaces.YYNetCallBack;
import com.dralato.release.boxlibrary.coreBox.net.request.HTTPServer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class YYHttp {

    public static void Post(String url, Map<String, String> params, YYNetCallBack listener) {
        String listStr = handParam(params);
        HTTPServer.getInstance().doRequest(new PostRequest(url, listStr, listener));
    }

    public static void Get(String url, YYNetCallBack listener) {
        HTTPServer.getInstance().doRequest(new PostRequestCDN(url, listener));
    }

    /**
     * Returns "" for a null or empty map; otherwise pairs follow the map's iteration order, so
     * {a="x y", b=null} gives "a=x%20y&b=null" when a comes first.
     */
    public static String handParam(Map<String, String> params) {
        String listStr = "";
        if (null != params && params.size() > 0) {
            Iterator it = params.keySet().iterator();
            List<String> list = new ArrayList<>();
            while (it.hasNext()) {
                // Values are URL-encoded, and a null value becomes the text "null".
                String key = (String) it.next();
                String value = params.get(key);
                list.add(key + "=" + encodeValue(value));
            }
            int len = list.size();
            // indexOf finds each pair's own position because map keys are unique, so every
            // "key=value" string differs; only the last pair gets no trailing &.
            for (String s : list) {
                if (list.indexOf(s) == len - 1) {
                    listStr += (s);
                } else {
                    listStr += (s + "&");
                }
            }
        }
        // A plus sign left in a key is escaped as well.
        listStr = listStr.replace("+", "%2B");
        return listStr;
    }

    private static String encodeValue(String value) {
        try {
            // URLEncoder writes a space as +, which becomes %20; a literal + is already %2B, so no
            // + is left in the value.
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
