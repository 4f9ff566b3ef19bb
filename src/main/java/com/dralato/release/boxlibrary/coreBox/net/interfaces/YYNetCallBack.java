/*
 * Outcome of a box request: onFail with an RError, else onSucces with the RResult.
 */
package com.dralato.release.boxlibrary.coreBox.net.interfaces;

import com.dralato.release.boxlibrary.coreBox.net.bean.RError;
import com.dralato.release.boxlibrary.coreBox.net.bean.RResult;

public interface YYNetCallBack {
    void onFail(RError error);

    void onSucces(RResult result);
}
