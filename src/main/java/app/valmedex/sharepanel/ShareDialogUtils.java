/*
 * Wraps a fragment in a share bottom-sheet dialog and shows it. It returns that dialog, or null
 * when the dialog could not be shown.
 */
package app.valmedex.sharepanel;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.share.ui.ShareBottomSheetDialogFragment;
import com.velbeno.utility.KLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogUtils {
    @Nullable
    public static final DialogFragment showAsDialog(@NotNull Fragment fragment, @NotNull FragmentManager fragmentManager, @Nullable String str, @Nullable Runnable runnable) {
        // A PatchProxy result other than the sentinel is returned as the dialog, and the code
        // below does not run.
        Object applyFourRefs = PatchProxy.applyFourRefs(fragment, fragmentManager, str, runnable, null, ShareDialogUtils.class, "1");
        if (applyFourRefs != PatchProxyResult.class) {
            return (DialogFragment) applyFourRefs;
        }
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        try {
            // The content fragment and the runnable go to the dialog fragment; the string
            // parameter is the fragment tag given to show.
            DialogFragment shareBottomSheetDialogFragment = new ShareBottomSheetDialogFragment(fragment, runnable);
            // Showing after the manager has saved its state or been destroyed would throw. In that
            // case the dialog is built but discarded, and null is returned.
            if (!fragmentManager.isStateSaved() && !fragmentManager.isDestroyed()) {
                shareBottomSheetDialogFragment.show(fragmentManager, str);
                return shareBottomSheetDialogFragment;
            }
            return null;
        } catch (Exception e) {
            KLogger.c("ShareDialog", "showAsDialog error:" + e.getMessage());
            return null;
        }
    }
}
