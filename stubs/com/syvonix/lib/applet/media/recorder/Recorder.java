// Stand-in for the camera component's video recorder, which encodes the pipeline's frames with the
// device's video encoder into an mp4 (no encoder under this host). It takes the frames and, when
// stopped, reports that no recording could be made.
package com.syvonix.lib.applet.media.recorder;

import android.content.Context;

import app.sdk.media.camera.api.CameraView;
import applet.core.lib.media.camera.pipeline.Pipeline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Recorder {

    public static class Input implements CameraView.FrameCallback {
        private Pipeline pipeline;

        public void setPipeline(Pipeline pipeline) {
            this.pipeline = pipeline;
        }

        @Override
        public void onPreviewFrame(byte[] data, CameraView.Size size) {
        }
    }

    private final Input input = new Input();
    private String output;

    public Recorder(Context context) {
    }

    public Input getInput() {
        return input;
    }

    public void setOutput(String path, int width, int height) {
        output = path;
    }

    public void stop(Function1<? super String, Unit> onDone, Function1<? super Throwable, Unit> onError) {
        onError.invoke(new UnsupportedOperationException("No video encoder to record " + output));
    }
}
