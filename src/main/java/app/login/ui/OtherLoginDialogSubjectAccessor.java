/*
 * Gives the provider framework get and set access to the history one-key login fragment's
 * other-login subject, reading and writing the fragment's field on each call.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.HistoryOneKeyLoginV2Fragment;

/** The history login page's "other ways to log in" events. */
public class OtherLoginDialogSubjectAccessor extends Accessor {
    public final HistoryOneKeyLoginRegistrar registrar;
    public final HistoryOneKeyLoginV2Fragment fragment;

    public OtherLoginDialogSubjectAccessor(HistoryOneKeyLoginRegistrar registrar, HistoryOneKeyLoginV2Fragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment.otherLoginDialogSubject;
    }

    @Override
    public void set(Object value) {
        // Only the PublishSubject class is checked at runtime, not the Boolean element type, and
        // null is stored.
        fragment.otherLoginDialogSubject = (io.reactivex.subjects.PublishSubject<Boolean>) value;
    }
}
