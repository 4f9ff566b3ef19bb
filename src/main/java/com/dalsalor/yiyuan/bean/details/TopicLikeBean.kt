package com.dalsalor.yiyuan.bean.details

class TopicLikeBean
