/*
 * View callbacks for the rebate application flow, one method per server response, from role and
 * account lookups through time and price checks and image upload to the final commit, plus
 * showErrMsg for failure text. Several parameters are named emptyResponse although they carry
 * typed result objects.
 */
package app.welfare.callback;

import com.dalsalor.yiyuan.bean.base.BaseDataListModel;
import com.dalsalor.yiyuan.bean.welfare.CheckApplyInfoResult;
import com.dalsalor.yiyuan.bean.welfare.CheckOpenServerTimeResult;
import com.dalsalor.yiyuan.bean.welfare.CheckPriceResult;
import com.dalsalor.yiyuan.bean.welfare.CommitRebateResult;
import com.dalsalor.yiyuan.bean.welfare.GetAccountResult;
import com.dalsalor.yiyuan.bean.welfare.RebateInfoResult;
import com.dalsalor.yiyuan.bean.welfare.RoleBean;

import java.util.List;

public interface RebateApplyView {
    void getRoleList(List<RoleBean> roleBeans);
    void getInfo(RebateInfoResult rebateInfoResult);
    void checkOpenServerTime(CheckOpenServerTimeResult emptyResponse);
    void checkPrice(CheckPriceResult emptyResponse);
    void uploadImg(BaseDataListModel<String> baseDataListModel);
    void commit(CommitRebateResult emptyResponse);
    void checkApplyInfo(CheckApplyInfoResult checkApplyInfoResult);
    void showAccount(GetAccountResult getAccountResult);
    void showErrMsg(String errMessage);
}
