package com.dalsalor.yiyuan.main.welfare.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.welvezo.youxiaofuksyz01.R

/** The user's roles, each with its server; the chosen one is shown selected. */
class RoleSelectAdapter(data: ArrayList<RoleBean>) :
    BaseQuickAdapter<RoleBean, BaseViewHolder>(R.layout.item_role_select, data) {

    override fun convert(holder: BaseViewHolder, item: RoleBean) {
        holder.setText(R.id.tv_role_name, item.roleName)
            .setText(R.id.tv_server_name, item.serverName)
        holder.itemView.isSelected = item.isSelect()
    }
}
