/*
 * On click, copies the current user's id to the system clipboard as plain text and then shows a
 * success toast. Nothing happens, not even the toast, when no clipboard manager can be obtained.
 */
package app.valmedex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import app.feed.ToastHelper;

public final class CopyIdClickListener implements View.OnClickListener {
    public final View view;

    public CopyIdClickListener(View view, QCurrentUser qCurrentUser) {
        this.view = view;
        this.user = qCurrentUser;
    }

    /**
     * The user whose id is copied; it is read at click time, so the id current at that moment is
     * used.
     */
    public final QCurrentUser user;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, CopyIdClickListener.class, "1")) {
            return;
        }
        // The clipboard is looked up through the captured view's context, while the toast text
        // comes from the clicked view's context.
        Context context = this.view.getContext();
        ClipboardManager clipboardManager = null;
        // A null context, or a service that is not a ClipboardManager, leaves clipboardManager
        // null, and that skips both the copy and the toast.
        Object systemService = context != null ? context.getSystemService("clipboard") : null;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("label", this.user.getId()));
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            String string = view.getContext().getString(2131825804);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            toastHelper.showSuccessToast(string);
        }
    }
}
