package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * One step of the camera recorder's frame pipeline: it turns a frame into a new one (I420: a Y
 * plane, then the U and V planes at half width and height; the common step takes the camera's
 * NV21). Each step keeps its output frame from one frame to the next until it is released.
 */
public abstract class Processor {

    /**
     * Turns one plane of width x height at src[srcOffset] into one of dstWidth x dstHeight at
     * dst[dstOffset].
     */
    protected interface Plane {
        void turn(byte[] src, int srcOffset, int width, int height, byte[] dst, int dstOffset, int dstWidth, int dstHeight);
    }

    private byte[] output;

    /**
     * The size a frame of the given size comes out at.
     */
    public CameraView.Size outputSize(CameraView.Size size) {
        return size;
    }

    public abstract byte[] process(byte[] frame, CameraView.Size size);

    /**
     * This step's output frame for a size, 3/2 bytes a pixel.
     */
    protected byte[] output(CameraView.Size size) {
        int length = size.getWidth() * size.getHeight() * 3 / 2;
        if (output == null || output.length != length) {
            output = new byte[length];
        }
        return output;
    }

    /**
     * Runs plane over the Y, U and V planes of an I420 frame into the output frame.
     */
    protected byte[] planes(byte[] frame, CameraView.Size size, Plane plane) {
        CameraView.Size out = outputSize(size);
        byte[] dst = output(out);
        int src = size.getWidth() * size.getHeight();
        int to = out.getWidth() * out.getHeight();
        plane.turn(frame, 0, size.getWidth(), size.getHeight(), dst, 0, out.getWidth(), out.getHeight());
        plane.turn(frame, src, size.getWidth() / 2, size.getHeight() / 2, dst, to, out.getWidth() / 2, out.getHeight() / 2);
        plane.turn(frame, src + src / 4, size.getWidth() / 2, size.getHeight() / 2, dst, to + to / 4, out.getWidth() / 2, out.getHeight() / 2);
        return dst;
    }

    public void release() {
        output = null;
    }
}
