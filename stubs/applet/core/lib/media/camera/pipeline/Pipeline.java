// Stand-in for the camera recorder's frame pipeline, which turns preview frames (rotate, scale, crop,
// mirror, filter) with the native libyuv build fin-yuvutil, which can't be had. It keeps its
// processors and changes no frame.
package applet.core.lib.media.camera.pipeline;

import android.content.Context;

import app.sdk.media.camera.api.CameraView;
import applet.core.lib.media.camera.pipeline.processor.Processor;

import java.util.List;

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

    public CameraView.Size configure(int width, int height) {
        return new CameraView.Size(width, height);
    }

    public void release() {
    }
}
