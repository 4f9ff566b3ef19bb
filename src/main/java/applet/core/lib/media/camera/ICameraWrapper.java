/*
 * Declares the camera that a camera component drives. attachCamera hands over the CameraView, a
 * CameraConfig of output folders, and a listener that receives the wrapper. openWithParams and
 * reopenCamera then report through a Boolean callback, and pauseCamera, close and detachCamera
 * wind it down. Results come back through the nested listeners: scanned codes as zxing Results,
 * raw preview frames with their size, and saved paths or errors.
 */
package applet.core.lib.media.camera;

import android.content.Context;

import app.sdk.media.camera.api.CameraView;

import com.google.zxing.Result;
import com.syvonix.lib.applet.model.CameraParams;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A camera component's camera: it drives an attached CameraView on its own thread (open with the
 * component's params, flash, zoom, pictures, recording, code scanning).
 */
public interface ICameraWrapper {

    int getCameraId();

    String getDevicePosition();

    String getFrameSize();

    boolean isScanCodeMode();

    boolean isOpened();

    boolean isRecording();

    void attachCamera(CameraView camera, CameraConfig config, OnPreparedListener onPrepared);

    void detachCamera();

    /**
     * openResult is called with a Boolean result rather than a return value, so callers go on from
     * inside it.
     */
    void openWithParams(Context context, CameraParams params, Function1<? super Boolean, Unit> openResult);

    void reopenCamera(Function1<? super Boolean, Unit> callback);

    void pauseCamera();

    void close();

    void setFrameSize(String frameSize);

    void switchCamera();

    void setFlashMode(String mode);

    void setZoom(float zoom);

    void setResultListener(ResultListener listener);

    void setFrameListener(FrameListener listener);

    /**
     * The quality is passed as a string. onTaken gets the saved picture's path, or the Throwable
     * on failure.
     */
    void takePicture(String quality, PictureCallback onTaken);

    void startRecording();

    /**
     * listener gets the finished recording's path, or the Throwable on failure.
     */
    void stopRecording(RecordCallback listener);

    /**
     * Where pictures and recordings are written.
     */
    class CameraConfig {
        public final File pictureDir;
        public final File recordDir;

        public CameraConfig(File pictureDir, File recordDir) {
            this.pictureDir = pictureDir;
            this.recordDir = recordDir;
        }
    }

    interface OnPreparedListener {
        void onPrepared(ICameraWrapper wrapper);
    }

    interface FrameListener {
        void onFrame(byte[] data, int width, int height);
    }

    interface ResultListener {
        void onResult(Result result);
    }

    interface PictureCallback {
        void onPictureSaved(String path);

        void onError(Throwable e);
    }

    interface RecordCallback {
        void onRecorded(String path);

        void onError(Throwable e);
    }
}
