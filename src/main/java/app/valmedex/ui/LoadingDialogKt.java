/*
 * showLoading adds a loading dialog only when no fragment already holds the tag, so repeated calls
 * don't stack dialogs. dismissLoading looks up the same tag, which means both methods must keep
 * the tag string identical.
 */
package app.valmedex.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingDialog;

import org.jetbrains.annotations.Nullable;

/**
 * Shows and dismisses one loading dialog, found by the tag "valmedex_loading_dialog". Activities that
 * are not GifshowActivity, including null, are ignored.
 */
public final class LoadingDialogKt {
    public static final void dismissLoading(@Nullable Activity activity) {
        Fragment findFragmentByTag;
        if (PatchProxy.applyVoidOneRefs(activity, null, LoadingDialogKt.class, "2")) {
            return;
        }
        if (!(activity instanceof GifshowActivity)) {
            // Mapping any other type to null lets the single null check below cover
            // non-GifshowActivity input as well as null.
            activity = null;
        }
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        // A fragment under this tag that is not a DialogFragment is left untouched.
        if (gifshowActivity == null || (findFragmentByTag = gifshowActivity.getSupportFragmentManager().findFragmentByTag("valmedex_loading_dialog")) == null || !(findFragmentByTag instanceof DialogFragment)) {
            return;
        }
        DialogFragment dialogFragment = (DialogFragment) findFragmentByTag;
        if (dialogFragment != null) {
            // dismissAllowingStateLoss does not throw when the activity's state has already been
            // saved, but the dismissal may be lost if that state is restored.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public static final void showLoading(@Nullable Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, null, LoadingDialogKt.class, "1")) {
            return;
        }
        if (activity instanceof GifshowActivity) {
            FragmentActivity fragmentActivity = (GifshowActivity) activity;
            // The tag lookup guards against adding a second dialog while one is already
            // registered.
            if (fragmentActivity.getSupportFragmentManager().findFragmentByTag("valmedex_loading_dialog") == null) {
                new ValmeDexLoadingDialog().show(fragmentActivity.getSupportFragmentManager(), "valmedex_loading_dialog");
            }
        }
    }
}
