/*
 * Declares no members at all, so an instance carries no data.
 */
package com.dalsalor.yiyuan.bean.details

class TopicCommentBean
