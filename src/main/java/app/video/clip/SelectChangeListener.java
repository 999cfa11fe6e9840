/*
 * Disables the confirm and back buttons while the selection is locked and re-enables them on
 * unlock.
 */
package app.video.clip;

import com.kwai.video_clip.widget.VideoSelectView;

public final class SelectChangeListener implements VideoSelectView.OnSelectLockListener {
    public final VideoCustomClipViewStub presenter;
    public SelectChangeListener(VideoCustomClipViewStub presenter) { this.presenter = presenter; }
    @Override
    public final void onLockChanged(boolean isLockSelect) {
        VideoCustomClipViewStub stub = this.presenter;
        boolean z = !isLockSelect;
        stub.viewBinder.getConfirmButton().setEnabled(z);
        stub.viewBinder.getBackButton().setEnabled(z);
        // Set on every lock change, in either direction; it is never cleared here.
        stub.isSelectChanged = true;
    }
}
