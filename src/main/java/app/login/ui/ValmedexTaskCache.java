/*
 * Hands the accessor registry a fixed reference to one HistoryOneKeyLoginV2Fragment; get returns
 * that same instance on every call.
 */
package app.login.ui;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.userlogin.fragment.HistoryOneKeyLoginV2Fragment;

/** The history login page itself, found by its class. */
public class ValmedexTaskCache extends Accessor {
    /**
     * Stored only; get does not use it.
     */
    public final HistoryOneKeyLoginRegistrar registrar;
    public final HistoryOneKeyLoginV2Fragment fragment;

    public ValmedexTaskCache(HistoryOneKeyLoginRegistrar registrar, HistoryOneKeyLoginV2Fragment fragment) {
        this.registrar = registrar;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return fragment;
    }
}
