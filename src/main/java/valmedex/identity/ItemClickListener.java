package valmedex.identity;

import android.app.Activity;
import android.view.View;

import app.bramevio.ValmeDexPageJumper;

import com.velbeno.gifshow.valmedex.create.omni.model.IdentityLimitInfo;

/**
 * Click on the identity list's create tag: opens identity creation, or, once the user's identities
 * have reached the quota, the tip that says so.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final IdentityTagComponent.ItemModel model;
    public final IdentityTagComponent component;

    public ItemClickListener(IdentityTagComponent.ItemModel model, IdentityTagComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.model.getActivity();
        if (activity == null) {
            return;
        }
        IdentityLimitInfo limitInfo = this.model.getItem();
        // No limit info means no limit.
        if (limitInfo != null && limitInfo.limitCreate()) {
            limitInfo.showLimitCreateTip(activity, null);
            return;
        }
        ValmeDexPageJumper.INSTANCE.openIdentityCreate(activity);
    }
}
