package com.syvonix.lib.applet.media.recorder;

import android.content.Context;

import app.media.encoder.H264VideoEncoder;
import app.sdk.media.camera.api.CameraView;
import applet.core.lib.media.camera.pipeline.Pipeline;
import com.syvonix.lib.applet.media.av.AVManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The camera component's video recorder: the camera's preview frames through the pipeline into an
 * H.264 encoder, whose track is the recording's mp4.
 */
public class Recorder {

    /**
     * The camera's frame callback: each frame, timed by its arrival, made by the pipeline into the
     * encoder's frame.
     */
    public class Input implements CameraView.FrameCallback {
        private Pipeline pipeline;

        public void setPipeline(Pipeline pipeline) {
            this.pipeline = pipeline;
        }

        @Override
        public void onPreviewFrame(byte[] data, CameraView.Size size) {
            long timeUs = System.nanoTime() / 1000;
            encoder.onData(new H264VideoEncoder.VideoFrame(pipeline.process(data, size), timeUs));
        }
    }

    private final Input input = new Input();
    private String output;
    private AVManager avManager;
    private H264VideoEncoder encoder;

    public Recorder(Context context) {
    }

    public Input getInput() {
        return input;
    }

    /**
     * Starts the encoder on an mp4 at path, for frames of width x height.
     */
    public void setOutput(String path, int width, int height) {
        output = path;
        avManager = new AVManager(path, 1);
        encoder = new H264VideoEncoder(avManager, width, height);
        encoder.onStart();
    }

    /**
     * Stops the encoder (frames it still holds are dropped) and finishes the file.
     */
    public void stop(Function1<? super String, Unit> onDone, Function1<? super Throwable, Unit> onError) {
        try {
            encoder.onStop();
            avManager.stop();
        } catch (Throwable e) {
            onError.invoke(e);
            return;
        }
        onDone.invoke(output);
    }
}
