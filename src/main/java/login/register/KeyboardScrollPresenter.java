/*
 * Scrolls the registration form to its bottom whenever the soft keyboard appears. doBindView finds
 * the KeyboardLayout root and its ScrollView; onBind then registers a KeyboardVisibilityListener
 * on that root. Under a translucent status bar, onBind also pulls the root up by the status bar
 * height.
 */
package login.register;

import util.DimensionUtils;
import statusbar.StatusBarUtils;
import util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.widget.KeyboardLayout;

public class KeyboardScrollPresenter extends PresenterV2 {
    public ScrollView scrollView;
    public KeyboardLayout keyboardLayout;


    @Override
    public void onBind(){
        if (!PatchProxy.applyVoid(this, KeyboardScrollPresenter.class, "2")) {
            this.keyboardLayout.setKeyboardListener(new KeyboardVisibilityListener(this));
            // A negative top margin equal to the status bar height moves the root up by that
            // height; for example, a 72 px bar gives topMargin = -72.
            if (StatusBarUtils.isTranslucent(this.getActivity())) {
                ((ViewGroup.MarginLayoutParams) this.keyboardLayout.getLayoutParams()).topMargin =
                        -DimensionUtils.getStatusBarHeight(this.getActivity());
            }
        }
    }

    /**
     * Must run before onBind, which dereferences keyboardLayout.
     */
    public void  doBindView(View view){
        if (PatchProxy.applyVoidOneRefs(view, this, KeyboardScrollPresenter.class, "1")) {
            return;
        } else {
            this.keyboardLayout = (KeyboardLayout)ViewFinder.findView(view, R.id.root_container);
            this.scrollView = (ScrollView)ViewFinder.findView(view, R.id.root_scroll);
            return;
        }
    }
}
