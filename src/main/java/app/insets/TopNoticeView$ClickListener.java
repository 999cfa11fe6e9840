/*
 * Click handler for the notice container: it runs the optional action and then hides the notice,
 * so one tap both acts and dismisses.
 */
package app.insets;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class TopNoticeView$ClickListener implements View.OnClickListener {
    public final Runnable onClick;
    public final TopNoticeView notice;

    public TopNoticeView$ClickListener(Runnable runnable, TopNoticeView topNoticeView) {
        this.onClick = runnable;
        this.notice = topNoticeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (PatchProxy.applyVoidOneRefs(v, this, TopNoticeView$ClickListener.class, "1")) {
            return;
        }
        Runnable runnable = this.onClick;
        // onClick is null when the notice has no action; the tap then only hides.
        if (runnable != null) {
            runnable.run();
        }
        this.notice.hide();
    }
}
