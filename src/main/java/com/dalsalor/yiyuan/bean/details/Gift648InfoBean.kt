package com.dalsalor.yiyuan.bean.details

class Gift648InfoBean
