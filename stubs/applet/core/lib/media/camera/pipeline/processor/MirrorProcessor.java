// Stand-in for a step of the camera recorder's frame pipeline (see Pipeline).
package applet.core.lib.media.camera.pipeline.processor;

public class MirrorProcessor extends Processor {
}
