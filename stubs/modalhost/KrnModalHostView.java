// Stands in for the modal host view of the maker's React Native fork (package modalhost), which
// no registry serves: the fork shows a modal's content in a fragment its provider makes; here it
// is react-android's own modal host view, which shows the content in a dialog. The fork's hooks
// (set by the package registry while the alert monitor switch is on) hear each modal shown and
// dropped.
package modalhost;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.modal.ReactModalHostView;

import app.react.ModalEventListener;
import app.react.ViewAttacher;

public class KrnModalHostView extends ReactModalHostView {

    private static ViewAttacher viewAttacher;

    private static ModalEventListener modalEventListener;

    public KrnModalHostView(ThemedReactContext context) {
        super(context);
    }

    /** What a modal's content view is attached through (first-frame overlays). */
    public static void setViewAttacher(ViewAttacher attacher) {
        viewAttacher = attacher;
    }

    public static ViewAttacher getViewAttacher() {
        return viewAttacher;
    }

    /** Hears each modal shown and dropped, by its view id. */
    public static void setModalEventListener(ModalEventListener listener) {
        modalEventListener = listener;
    }

    @Override
    protected void showOrUpdate() {
        super.showOrUpdate();
        if (modalEventListener != null) {
            modalEventListener.onShow(String.valueOf(getId()));
        }
    }

    @Override
    public void onDropInstance() {
        super.onDropInstance();
        if (modalEventListener != null) {
            modalEventListener.onDismiss(String.valueOf(getId()));
        }
    }
}
