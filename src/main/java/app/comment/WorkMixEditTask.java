/*
 * Opens the right editing page for a work once the mix edit action gets past login. A
 * component-level hook or the recreate check can stop it by setting intercepted. Otherwise the
 * task info picks the target: partial redraw opens the image editor in PartialRedraw mode, extend
 * image opens it in ExtendImage mode, and anything else, including a missing task info, starts a
 * new task from the create page with the Feed source. Once the first PatchProxy check passes, the
 * create-click mark is recorded whether or not a page opens.
 */
package app.comment;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import java.util.Objects;

import app.insets.AppRatingManager;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.ValmeDexWorkUtil;
import app.toast2.ToastUtil;

/**
 * Opens the image editor or the create page for the work.
 */
public final class WorkMixEditTask implements Runnable {

    public final ValmeDexSkitWorkMixData workMixData;
    public final com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component;

    public WorkMixEditTask(ValmeDexSkitWorkMixData workMixData,
                           com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component) {
        this.workMixData = workMixData;
        this.component = component;
    }

    @Override
    public void run() {
        // A true result here skips everything, including the create-click mark at the end.
        if (PatchProxy.applyVoid(this, WorkMixEditTask.class, "1")) {
            return;
        }

        ValmeDexSkitWorkMixData data = workMixData;
        com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent comp = component;
        Objects.requireNonNull(comp);
        // The component's own hook, keyed "7", may decide interception, and its Boolean then
        // replaces the recreate check.
        Object proxied = PatchProxy.applyOneRefs(data, comp,
                com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent.class, "7");
        boolean intercepted;
        if (proxied != PatchProxyResult.class) {
            intercepted = (Boolean) proxied;
        } else if (!ValmeDexWorkUtil.INSTANCE.isRecreateRequired(data.getTaskInfo())) {
            // The task cannot be edited: show a hint and stop here
            ToastUtil.show(R.style.task_submit_toast, comp.getString(R.string.work_mix_edit));
            intercepted = true;
        } else {
            intercepted = false;
        }
        if (!intercepted) {
            ValmeDexTaskInfo taskInfo = data.getTaskInfo();
            // Partial redraw is tested first, so a task flagged both partial redraw and extend
            // image opens in PartialRedraw mode.
            boolean isPartialRedraw = taskInfo != null && taskInfo.isPartialRedraw();
            if (isPartialRedraw) {
                ValmeDexPageJumper.openWorkEdit$default(
                        ValmeDexPageJumper.INSTANCE, comp.context(),
                        data.toWorkItem(),
                        ValmeDexImageEditType.PartialRedraw,
                        true, data.getWorkId(), null, 32, null
                );
            } else {
                ValmeDexTaskInfo taskInfo2 = data.getTaskInfo();
                if (taskInfo2 != null && taskInfo2.isExtendImage()) {
                    ValmeDexPageJumper.openWorkEdit$default(
                            ValmeDexPageJumper.INSTANCE, comp.context(),
                            data.toWorkItem(),
                            ValmeDexImageEditType.ExtendImage,
                            true, data.getWorkId(), null, 32, null
                    );
                } else {
                    // Reached when the task info is null or has neither flag. The work is turned
                    // into an item and opened on the create page with Feed as the source.
                    ValmeDexPageJumper.createTaskAndOpen$default(
                            ValmeDexPageJumper.INSTANCE, comp.context(),
                            data.toWorkItem(),
                            ValmeDexCreatePageSource.Feed,
                            null, null, null, null, 120, null
                    );
                }
            }
        }

        // Runs after every path above, including a toast interception or a hook result from the
        // component.
        AppRatingManager.instance.markOneKeyCreateClicked();
    }
}
