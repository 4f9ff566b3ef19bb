package applet.core.lib.media.camera.pipeline;

import android.content.Context;

import app.sdk.media.camera.api.CameraView;
import applet.core.lib.media.camera.pipeline.processor.Processor;

import java.util.List;

/**
 * The camera recorder's frame pipeline: each preview frame (NV21) through its processors in turn,
 * which make it the encoder's I420 frame (turned, scaled, cut, mirrored).
 */
public class Pipeline {

    public static class PipelineContext {
        public final Context context;

        public PipelineContext(Context context) {
            this.context = context;
        }
    }

    private final List<? extends Processor> processors;

    public Pipeline(List<? extends Processor> processors, PipelineContext context) {
        this.processors = processors;
    }

    /**
     * The size frames of width x height come out at.
     */
    public CameraView.Size configure(int width, int height) {
        CameraView.Size size = new CameraView.Size(width, height);
        for (Processor processor : processors) {
            size = processor.outputSize(size);
        }
        return size;
    }

    /**
     * The frame made of a preview frame of the given size. It is the last processor's output frame,
     * overwritten by the next frame.
     */
    public byte[] process(byte[] frame, CameraView.Size size) {
        for (Processor processor : processors) {
            frame = processor.process(frame, size);
            size = processor.outputSize(size);
        }
        return frame;
    }

    /**
     * Drops the processors' frames.
     */
    public void release() {
        for (Processor processor : processors) {
            processor.release();
        }
    }
}
