/*
 * Runnable that TopNoticeView.showNotice posts on its handler; when the show time ends it calls
 * hide on the stored notice, unless PatchProxy takes the call.
 */
package app.insets;

import com.kwai.robust.PatchProxy;

public final class HideTask implements Runnable {
    public final TopNoticeView notice;

    public HideTask(TopNoticeView topNoticeView) {
        this.notice = topNoticeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, HideTask.class, "1")) {
            return;
        }
        this.notice.hide();
    }
}
