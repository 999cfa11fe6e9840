package imshare;

import android.widget.PopupWindow;

import com.velbeno.gifshow.share.widget.ForwardGridSectionWithImPanelFragment;

import prefs.SharePrefs;

/**
 * When the share-once guide bubble closes, it is marked as shown, so the panel does not show it
 * again.
 */
public final class GuideBubbleDismissListener implements PopupWindow.OnDismissListener {
    private final ForwardGridSectionWithImPanelFragment fragment;

    public GuideBubbleDismissListener(ForwardGridSectionWithImPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        SharePrefs.sPreferences.edit().putBoolean("hasShowedShareOnceGuide", true).apply();
    }
}
