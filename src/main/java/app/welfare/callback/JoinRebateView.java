/*
 * View callbacks for joining a rebate, receiving detail info, check and prize-selection results,
 * or an error message.
 */
package app.welfare.callback;

import com.dalsalor.yiyuan.bean.welfare.JoinRebateInfoResult;
import app.core.net.model.EmptyResponse;

public interface JoinRebateView {
    void getDetail(JoinRebateInfoResult joinRebateInfoResult);
    void checkAgain(EmptyResponse emptyResponse);
    void selectPrize(EmptyResponse emptyResponse);
    void showErrorMessage(String errMessage);
}
