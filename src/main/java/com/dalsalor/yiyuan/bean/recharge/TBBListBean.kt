package com.dalsalor.yiyuan.bean.recharge

/** Platform-coin record page of the server. */
class TBBListBean(var code: Int = 0, var message: String? = null, var dataPage: DataPageBean? = null) {
    class DataPageBean(var result: List<ResultBean> = emptyList()) {
        /** One record: its type, the coins given with it and its time. */
        class ResultBean(var type: String = "", var givePtb: Int = 0, var time: String = "")
    }
}
