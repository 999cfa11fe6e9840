/*
 * Default action for a dialog config: execute wraps this action in an RnPageOpenAction, passes it
 * to ActivityUtil.register, and calls no listener methods itself.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import com.kwai.robust.PatchProxy;

import util.ActivityUtil;
import app.valmedex.dialog2.RnPageOpenAction;
import unnamed.DialogConfig;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DefaultDialogAction extends DialogAction {

    public DefaultDialogAction(@NotNull DialogConfig item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void execute() {
        if (PatchProxy.applyVoid(this, DefaultDialogAction.class, "1")) {
            return;
        }

        ActivityUtil.register(new RnPageOpenAction(this));
    }
}
