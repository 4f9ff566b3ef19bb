package com.dalsalor.yiyuan.bean.classifyGame

class ClassifyModel
