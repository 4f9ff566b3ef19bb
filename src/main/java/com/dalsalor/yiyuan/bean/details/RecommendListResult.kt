package com.dalsalor.yiyuan.bean.details

import com.dalsalor.yiyuan.bean.base.BasePageModel

/** A page of the home cards. */
class RecommendListResult : BasePageModel<RecommendResultBean>()
