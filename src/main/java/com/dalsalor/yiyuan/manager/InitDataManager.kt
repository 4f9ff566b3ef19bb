package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.init.InitModel

/**
 * The answer of the app's init call, kept for the rest of the run.
 */
class InitDataManager {
    companion object {
        var initModel: InitModel? = null
    }
}
