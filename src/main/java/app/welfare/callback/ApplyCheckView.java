/*
 * View callbacks for the rebate entry check: two result overloads, one also given a TextView, plus
 * an error message.
 */
package app.welfare.callback;

import android.content.Intent;
import android.widget.TextView;
import app.core.net.model.EmptyResponse;

/****
 * @description: 参与返利, 入口检测
 ****/
public interface ApplyCheckView {
    void checkAgain(EmptyResponse emptyResponse, Intent intent, TextView tvApply);
    void checkAgain(EmptyResponse emptyResponse, Intent intent);
    void showErrMsg(String errMessage);
}
