/*
 * Declares nothing in its body, so instances hold no state.
 */
package com.dalsalor.yiyuan.bean.personal

class PersonalPublishArticleResult
