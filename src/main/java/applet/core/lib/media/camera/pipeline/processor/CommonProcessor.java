package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * The first step: the camera's NV21 frame (a Y plane, then V and U interleaved) into the encoder's
 * I420 layout (a Y plane, then the U plane, then the V plane).
 */
public class CommonProcessor extends Processor {

    @Override
    public byte[] process(byte[] frame, CameraView.Size size) {
        byte[] dst = output(size);
        int y = size.getWidth() * size.getHeight();
        int quarter = y / 4;
        System.arraycopy(frame, 0, dst, 0, y);
        for (int i = 0; i < quarter; i++) {
            dst[y + i] = frame[y + 2 * i + 1];
            dst[y + quarter + i] = frame[y + 2 * i];
        }
        return dst;
    }
}
