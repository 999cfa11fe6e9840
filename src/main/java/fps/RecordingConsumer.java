package fps;

import com.kwai.component.fpsrecorder.PageFpsRecorder;

import io.reactivex.functions.Consumer;

/**
 * Follows the page's selection: the recorder's collector runs while the page is selected and
 * stops when it is not.
 */
public final class RecordingConsumer implements Consumer<Boolean> {
    public final PageFpsRecorder recorder;

    public RecordingConsumer(PageFpsRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void accept(Boolean selected) {
        if (selected) {
            recorder.fpsCollector.start();
        } else {
            recorder.fpsCollector.stop();
        }
    }
}
