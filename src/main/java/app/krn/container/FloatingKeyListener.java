/*
 * Dialog key listener for a floating RN panel. It handles only the back key, and how it does so
 * depends on the config's swipe-back setting and the fragment's dismissed flag.
 */
package app.krn.container;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

/*
 * @Description: 浮层返回键监听
 */
public final class FloatingKeyListener implements DialogInterface.OnKeyListener {
    public final KrnFloatingFragment fragment;
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 未开启滑动返回时，把返回事件交给内部的 RN 页面处理
            if (!fragment.config.isSwipeBackEnabled()) {
                KwaiRnFragment rnFragment = fragment.rnFragment;
                if (rnFragment != null) {
                    rnFragment.onBackPressed();
                }
                // The back key is consumed even when no RN fragment exists, so the dialog's own
                // back handling never runs in this mode.
                return true;
            }
            // With swipe back on, the key is consumed only while the panel is not already
            // dismissed and the fragment reports that it handled back; otherwise false lets the
            // dialog handle it.
            if (!fragment.dismissed && fragment.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public FloatingKeyListener(KrnFloatingFragment fragment) {
        this.fragment = fragment;
    }
}
