/*
 * Error callback that closes the given progress dialog. OAuthResolver uses it in doOnError so the
 * dialog closes on any login request failure.
 */
package app.qrscan.action;

import com.velbeno.gifshow.fragment.ProgressFragment;

import io.reactivex.functions.Consumer;

/**
 * 关闭进度框
 */
public final class ProgressDismissAction implements Consumer<Throwable> {

    public final ProgressFragment fragment;

    public ProgressDismissAction(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Throwable throwable) {
        fragment.dismiss();
    }
}
