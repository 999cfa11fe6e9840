/*
 * Handles a tap on the mix edit button. After two PatchProxy checks, it asks LoginHelper to
 * require login. It hands LoginHelper a WorkMixEditTask, built from the same work data and
 * component, which does the actual navigation.
 */
package app.comment;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.Objects;

import app.bramevio.LoginHelper;

/**
 * Click listener of the mix edit button.
 */
public final class MixEditClickListener implements View.OnClickListener {

    public final com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component;
    public final ValmeDexSkitWorkMixData workMixData;

    public MixEditClickListener(com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent component,
                                ValmeDexSkitWorkMixData workMixData) {
        this.component = component;
        this.workMixData = workMixData;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, MixEditClickListener.class, "1")) {
            return;
        }

        com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent comp = component;
        ValmeDexSkitWorkMixData data = workMixData;
        Objects.requireNonNull(comp);
        // A second check, keyed on the component class and "6", lets that component-level hook
        // take over. A true result stops here, before any login prompt.
        if (PatchProxy.applyVoidOneRefs(data, comp,
                com.velbeno.gifshow.valmedex.feed.comment.SkitDetailComponent.class, "6")) {
            return;
        }
        LoginHelper.INSTANCE.requireLogin(
                comp.context(),
                new WorkMixEditTask(data, comp)
        );
    }
}
