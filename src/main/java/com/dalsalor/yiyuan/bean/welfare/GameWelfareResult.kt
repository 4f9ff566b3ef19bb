/*
 * Holds only an empty nested class; neither type declares any fields.
 */
package com.dalsalor.yiyuan.bean.welfare

class GameWelfareResult {
    class DataListBean
}
