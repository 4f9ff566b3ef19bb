package com.dalsalor.yiyuan.manager

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads the pictures a user picked (the server answers their urls) and keeps a picture list with
 * its "uploading" placeholders.
 */
class ImgUploadManager private constructor() {

    /** Uploads the files; the answer (the urls, in order) or the failure is posted to result. */
    fun upload(paths: List<String>, result: MutableLiveData<BaseDataListModel<String>>) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (path in paths) {
            val file = File(path)
            body.addFormDataPart("files", file.name, file.asRequestBody("image/*".toMediaType()))
        }
        BTApp.getInstances().httpServer.uploadImages(body.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = it }, { result.value = BaseDataListModel.onFail(it.message) })
    }

    fun removeUploading(list: MutableList<String>) {
        list.removeAll { it == UPLOADING }
    }

    /** Keeps at most max pictures in the list and shows it. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateImageList(adapter: RecyclerView.Adapter<*>, list: MutableList<String>, max: Int) {
        while (list.size > max) list.removeAt(list.size - 1)
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val UPLOADING = "uploading"
        private val instance = ImgUploadManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
