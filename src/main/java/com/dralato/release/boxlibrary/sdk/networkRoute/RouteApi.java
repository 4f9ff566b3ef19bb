package com.dralato.release.boxlibrary.sdk.networkRoute;

import com.dralato.release.boxlibrary.sdk.api.Url;
import com.dralato.release.boxlibrary.sdk.net.StringRequest;

/**
 * Asks the box server for its current route host (Base64, wrapped in one character on each side).
 */
public class RouteApi extends StringRequest {
    @Override
    public String getUrl() {
        return Url.BASE_URL + "account/route";
    }
}
