/*
 * View callbacks receiving the rebate list or rebate history, both as RebateListResult, or an
 * error.
 */
package app.welfare.callback;

import com.dalsalor.yiyuan.bean.welfare.RebateListResult;

public interface RebateListView {
    void showRebateList(RebateListResult rebateListResult);
    void showRebateHistory(RebateListResult rebateListResult);
    void showErrorMessage(String msg);
}
