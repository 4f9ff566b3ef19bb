/*
 * Builds the crop, compression and permission hooks for the luck picture selector.
 * createCropOptions produces square UCrop options, which createCropEngine captures so every crop
 * request goes through cropImage with the same options. cropImage starts UCrop from the fragment's
 * activity, and the fragment receives the result under the given request code.
 * createCompressEngine hands batches to Luban and reports a path, or null, per source. The
 * permission interceptor sends the camera permission through FlavorsUtil and answers other checks
 * with FlavorsUtil.hasPermissions.
 */
package app.common.helpers

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.analytics.ImageLoader2
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object PictureEngines {

    /**
     * Locks cropping to a fixed 1:1 ratio with no frame or grid; showCircleDimmedLayer adds a
     * circular dim overlay over the square area.
     */
    fun createCropOptions(showCircleDimmedLayer: Boolean = false): UCrop.Options {
        val withAspectRatio = UCrop.Options().also { options ->
            options.setFreeStyleCropEnabled(false)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            options.withAspectRatio(1f, 1f)
            options.setCircleDimmedLayer(showCircleDimmedLayer)
        }
        return withAspectRatio
    }

    fun createCropEngine(withAspectRatio: UCrop.Options): CropFileEngine {
        return CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            cropImage(withAspectRatio, fragment, srcUri, destinationUri, dataSource, requestCode)
        }
    }

    fun createCompressEngine(): CompressFileEngine =
        CompressFileEngine { context, source, call ->
            compressImages(context, source, call)
        }

    private fun compressImages(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(0) sets Luban's size threshold to zero, so no file is skipped for being small;
        // each source produces one callback.
        Luban.with(context).load(source).ignoreBy(0).setCompressListener(object : OnNewCompressListener {
            override fun onStart() {}
            override fun onError(source: String?, e: Throwable?) {
                // On failure the caller gets the source key with a null path.
                call?.onCallback(source, null)
            }

            override fun onSuccess(source: String?, compressFile: File?) {
                call?.onCallback(source, compressFile?.absolutePath)
            }
        }).launch()
    }

    private fun cropImage(
        withAspectRatio: UCrop.Options,
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {

        // dataSource carries the list of images passed to UCrop along with this source.
        val crop = UCrop.of(srcUri, destinationUri, dataSource).withOptions(withAspectRatio)
        val imageEngine = object : UCropImageEngine {
            // The Uri-to-Bitmap variant is left empty, so its callback is never invoked.
            override fun loadImage(
                context: Context?,
                url: Uri?,
                imageWidth: Int,
                imageHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {}

            override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                ImageLoader2.getInstance().loadImage(context, url, imageView)
            }
        }
        crop.setImageEngine(imageEngine)
        // requireActivity throws IllegalStateException if the fragment is not attached.
        crop.start(
            fragment.requireActivity(),
            fragment,
            requestCode
        )
    }


    @JvmStatic
    fun getPermissionInterceptor(): OnPermissionsInterceptListener {
        return object : OnPermissionsInterceptListener {
            override fun requestPermission(
                fragment: Fragment?,
                permissions: Array<out String>?,
                call: OnRequestPermissionListener?
            ) {
                // Only the camera permission is routed through FlavorsUtil. onCall fires only when
                // that request reports true; other permissions report their current granted state.
                if (permissions?.contains(Manifest.permission.CAMERA) != true) {
                    // A null permissions array also takes this branch, since the safe call yields
                    // null rather than true, and the loop below then does nothing.
                    call?.onCall(permissions, FlavorsUtil.hasPermissions(permissions))
                }
                permissions?.forEach {
                    if (it == Manifest.permission.CAMERA) {
                        // With a null fragment no camera request is made and no callback fires.
                        fragment?.requireActivity()?.also { context ->
                            val resolved =
                                FlavorsUtil.requestCameraPermission(context, null)
                            if (resolved) call?.onCall(
                                arrayOf(it),
                                resolved
                            )
                        }
                    }
                }
            }

            override fun hasPermissions(fragment: Fragment?, permissions: Array<out String>?): Boolean {
                return FlavorsUtil.hasPermissions(permissions)
            }
        }
    }

}
