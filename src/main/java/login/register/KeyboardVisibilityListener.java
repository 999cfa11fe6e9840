/*
 * Reacts to keyboard visibility changes reported by KeyboardLayout: when the keyboard shows, it
 * posts a ScrollToBottomTask to the scroll view; when it hides, it does nothing.
 */
package login.register;

import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.widget.KeyboardLayout;

public final class KeyboardVisibilityListener implements  KeyboardLayout.KeyboardListener {
    public final KeyboardScrollPresenter presenter;
    @Override
    public final void onKeyboardChanged(boolean visible,int height){
        KeyboardScrollPresenter keyboardScrollPresenter=presenter;
        if(visible && !PatchProxy.applyVoid(keyboardScrollPresenter,KeyboardScrollPresenter.class,"3")){
            // Posting runs the scroll later on the UI thread, not inside this callback.
            keyboardScrollPresenter.scrollView.post(new ScrollToBottomTask(keyboardScrollPresenter));

        }
        return;

    }
    public KeyboardVisibilityListener(KeyboardScrollPresenter keyboardScrollPresenter) {
        this.presenter=keyboardScrollPresenter;
    }
}
