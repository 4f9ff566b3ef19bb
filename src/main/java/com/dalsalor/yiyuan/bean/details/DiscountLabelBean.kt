package com.dalsalor.yiyuan.bean.details

/**
 * Discount label of a game: its discount ratio (as the server sends it, in 折) and whether the
 * label is shown in a list.
 */
class DiscountLabelBean(var discountRatio: Float = 0f, var inList: Boolean = false) {
    fun showLabel(): Boolean = discountRatio > 0f && discountRatio < 10f

    fun getLabelText(): String = "${discountRatio}折"

    companion object {
        @JvmStatic
        fun getDefaultLabelBean(discountRatio: Float, inList: Boolean) = DiscountLabelBean(discountRatio, inList)
    }
}
