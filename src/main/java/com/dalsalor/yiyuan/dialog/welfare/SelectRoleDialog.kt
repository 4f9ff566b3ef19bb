/*
 * Bottom-anchored full-screen dialog that lists roles through a RoleSelectAdapter and closes on an
 * outside touch. onCreate sets the title, then builds the list. Tapping a row marks only that role
 * selected, dismisses the dialog and hands the role to selectCallBack. The list's height is fixed
 * for short and long lists, and an empty-data view is attached to the adapter.
 */
package com.dalsalor.yiyuan.dialog.welfare

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.helpers.DensityUtils
import com.dalsalor.common.view.EmptyView
import com.dalsalor.yiyuan.bean.welfare.RoleBean
import com.dalsalor.yiyuan.databinding.DialogSelectRoleBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.main.welfare.adapter.RoleSelectAdapter

class SelectRoleDialog(
    context: Context,
    private val roleList: ArrayList<RoleBean>,
    private val selectCallBack: (callback: RoleBean) -> Unit,
) : BaseFullScreenDialog<DialogSelectRoleBinding>(context) {

    private lateinit var roleSelectAdapter: RoleSelectAdapter

    override fun createBinding(): DialogSelectRoleBinding {
        return DialogSelectRoleBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun isCancelOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleLayout.tvTitle.text = "请选择角色"

        initRecyclerView()
    }

    fun initRecyclerView() {
        roleSelectAdapter = RoleSelectAdapter(roleList)
        binding.rvRole.layoutManager = LinearLayoutManager(context)
        binding.rvRole.adapter = roleSelectAdapter

        // More than 7 roles fixes the list at 470dp and fewer than 4 at 240dp, while 4 to 7 roles
        // keep the layout's own height.
        if (roleList.size > 7) {
            setListHeight(470)
        } else if (roleList.size < 4) {
            setListHeight(240)
        }

        // The selected flags are changed in place on the list passed in, and the callback runs
        // only after dismiss.
        roleSelectAdapter.setOnItemClickListener { adapter, view, position ->
            roleList.forEachIndexed { index, kf ->
                kf.setSelect(position == index)
            }
            roleSelectAdapter.notifyDataSetChanged()
            dismiss()
            selectCallBack.invoke(roleList[position])
        }

        showEmptyView()
    }

    fun showEmptyView() {
        val emptyView = EmptyView(context)
        emptyView.setMessage("暂无数据")
        emptyView.setContentHorMargin(DensityUtils.dpToPx(context, 42))
        emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL)
        roleSelectAdapter.setEmptyView(emptyView)
    }

    /**
     * 重新设置列表的高度
     * @param height dp
     */
    fun setListHeight(height: Int) {
        val layoutParams = binding.rvRole.layoutParams
        // Converts the dp argument to pixels before applying it, and reassigning layoutParams
        // makes the view use the new height.
        layoutParams.height = DensityUtils.dipToPx(height, context)
        binding.rvRole.layoutParams = layoutParams
    }

}
