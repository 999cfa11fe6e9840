/*
 * Routes a click outside the floating panel to the fragment's mask-click handling and returns true
 * to report it as handled.
 */
package app.krn.container;

import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.KrnOutsideClickDialog;

/*
 * @Description: 浮层是屏幕外点击监听
 */
public final class OutsideClickListener implements KrnOutsideClickDialog.OnOutsideClickListener {
    public final KrnFloatingFragment fragment;

    @Override
    public final boolean onOutsideClick() {
        fragment.onMaskClick();
        return true;
    }

    public OutsideClickListener(KrnFloatingFragment fragment) {
        this.fragment = fragment;
    }
}
