/*
 * Parsed answer with a status code, a message and a list of rooms. Each DataList entry carries a
 * room's account, token, notice, mute state and game details. An entry passes between components
 * as a Parcelable by way of its JSON form.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.yiyuan.utils.GsonUtils

/** The answer of entering a group chat room: the room and the IM account to use in it. */
class EnterChartBean {
    var code: Int = 0
    var message: String? = null
    var dataList: List<DataList>? = null

    class DataList(
        var accid: String = "",
        var notice: Notice? = null,
        var giftCode: String? = null,
        var roomName: String = "",
        var realRoomName: String = "",
        var backgroundImg: String? = null,
        var tid: String = "",
        var roomId: String = "",
        var token: String = "",
        var giftId: String? = null,
        var mute: Int = 0
    ) : Parcelable {
        var method: Int = 0
        var muteTime: Long = 0
        var gameId: Int = 0
        var gameName: String? = null
        var firstEnterGameRoom: Boolean = false
        var todayFirstEnterRoom: Boolean = false

        class Notice(var id: Int = 0, var content: String? = null, var isShow: Boolean = false)

        /**
         * Writes the whole object as one JSON string rather than field by field, so the fields
         * declared in the body travel too.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils.toJson(this))

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DataList> {
            /**
             * Reads that string back through GsonUtils; the !! throws if parsing yields null.
             */
            override fun createFromParcel(source: Parcel): DataList = GsonUtils.fromJson(source.readString(), DataList::class.java)!!

            override fun newArray(size: Int): Array<DataList?> = arrayOfNulls(size)
        }
    }
}
