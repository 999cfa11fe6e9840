/*
 * Acts as an RxJava Consumer of a MembershipResponse: when the response status is 200, it shows a
 * SuperCreatorActivatingDialog on the topmost activity's support fragment manager. The tag given
 * to the constructor is passed on to the dialog's factory. Any other status, a true PatchProxy
 * result, or a top activity that is not a FragmentActivity leaves the screen unchanged.
 */
package app.valmedex.dialog2;

import android.app.Activity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.view.SuperCreatorActivatingDialog;

import valmedex.model.MembershipResponse;

import io.reactivex.functions.Consumer;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ActivatingDialogShower<T> implements Consumer {

    /**
     * Passed unchanged to SuperCreatorActivatingDialog.newInstance for every dialog this instance
     * shows.
     */
    public final String dialogTag;

    public ActivatingDialogShower(String dialogTag) {
        this.dialogTag = dialogTag;
    }

    @Override
    public void accept(Object obj) {
        MembershipResponse membershipResponse = (MembershipResponse) obj;
        // The cast runs before any check, so an argument that is not a MembershipResponse throws
        // ClassCastException; after that, only a status of exactly 200 lets the call go on.
        if (PatchProxy.applyVoidOneRefs(membershipResponse, this, ActivatingDialogShower.class, "1") || membershipResponse.getStatus() != 200) {
            return;
        }
        Activity activity = ActivityContext.getInstance().getTopActivity();
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity == null) {
            return;
        }
        FragmentManager parentFragmentManager = fragmentActivity.getSupportFragmentManager();
        if (parentFragmentManager == null) {
            return;
        }
        SuperCreatorActivatingDialog create = SuperCreatorActivatingDialog.Companion.newInstance(this.dialogTag);
        // The fragment tag for the show transaction is the dialog's class name, not dialogTag.
        create.show(parentFragmentManager, SuperCreatorActivatingDialog.class.getName());
    }
}
