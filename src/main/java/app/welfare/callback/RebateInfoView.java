/*
 * View callbacks receiving rebate info, a not-logged-in signal, or an error.
 */
package app.welfare.callback;

import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;

public interface RebateInfoView {
    void getInfo(RebateInfoResult rebateInfoResult);
    void noLogin();
    void showErrorMessage(String errMessage);
}
