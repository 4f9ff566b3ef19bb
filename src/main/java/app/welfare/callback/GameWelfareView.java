/*
 * View callbacks receiving a game welfare list or an error message.
 */
package app.welfare.callback;

import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult;

import java.util.List;

public interface GameWelfareView {
    void showGameWelfare(List<GameWelfareResult.DataListBean> dataListBeans);
    void showErrorMsg(String msg);
}
