/*
 * Hides the given seek bar's progress text when run, and keeps a reference to that bar until then.
 */
package post.widget.popup;

import com.kwai.feature.post.api.widget.PrettifyDoubleSeekBar;

public final class SeekBarHideTask implements Runnable {

    public final PrettifyDoubleSeekBar seekBar;

    @Override
    public final void run() {
        PrettifyDoubleSeekBar seekbar = this.seekBar;
        int i = PrettifyDoubleSeekBar.DEFAULT_VALUE;
        // Hiding is unconditional, even if the text is already hidden.
        seekbar.setProgressTextVisible(false);
    }

    public SeekBarHideTask(PrettifyDoubleSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
