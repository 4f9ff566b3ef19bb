package com.dalsalor.yiyuan.manager

import com.dalsalor.yiyuan.bean.init.InitModel
import com.dalsalor.yiyuan.main.home.viewmodel.InitViewModel

/**
 * The answer of the init call for the rest of the app.
 */
class InitDataManager {
    companion object {
        var initModel: InitModel? = null
        var hideIntegralLuckyDraw = false
        var lawSelected = false

        /** Asks the init call again (main-page form) and keeps a successful answer. */
        fun refresh() {
            val viewModel = InitViewModel()
            viewModel.getData().observeForever { model ->
                if (model?.code == 0) {
                    initModel = model
                }
            }
            viewModel.loadInit(true)
        }
    }
}
