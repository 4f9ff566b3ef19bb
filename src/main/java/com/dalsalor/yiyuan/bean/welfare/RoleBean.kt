package com.dalsalor.yiyuan.bean.welfare

/** A game role of the user (for a welfare application), and whether it is the chosen one. */
class RoleBean {
    var roleId: String? = null
    var roleName: String? = null
    var serverName: String? = null
    private var selected = false

    fun setSelect(select: Boolean) {
        selected = select
    }

    fun isSelect(): Boolean = selected
}
