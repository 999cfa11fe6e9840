/*
 * React bridge callback that ignores whatever arguments it is invoked with and calls c_2.d.c with
 * the b field of the c_2 instance given at construction.
 */
package app.react;

import com.facebook.react.bridge.Callback;
import com.facebook.react.views.modal.c_2;

public final class ModalDismissCallback implements Callback {
    
    public final c_2 modalListener;

    public ModalDismissCallback(c_2 c2) {
        modalListener = c2;
    }

    @Override // com.facebook.react.bridge.Callback
    public final void invoke(Object[] objArr) {
        c_2 c2 = modalListener;
        c_2.d.c(c2.b);
    }
}
