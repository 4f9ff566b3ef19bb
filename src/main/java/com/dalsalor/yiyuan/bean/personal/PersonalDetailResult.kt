/*
 * Has no members, so instances of it carry no data.
 */
package com.dalsalor.yiyuan.bean.personal

class PersonalDetailResult
