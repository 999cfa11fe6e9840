/*
 * UI component for a follow entry: setupViews finds the follow button layout, and onBindModel
 * attaches a FollowButtonClickListener to it. onBindModel relies on setupViews having run first,
 * because followButton is assigned only there.
 */
package valmedex.follow;

import android.view.View;
import android.widget.LinearLayout;

import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

public final class ValmedexFollowComponent extends ValmeDexUiComponent {

    public static final class ValmedexFollowModel extends BaseViewModel {
    }

    public ValmedexFollowComponent(@NotNull ValmedexFollowModel model) {
        super(model);
    }

    public LinearLayout followButton;

    @Override
    public int getLayoutRes() {
        // The layout resource id is given as a literal integer rather than an R constant.
        return 2131558793;
    }

    @Override
    public void setupViews() {
        // Each overridden method returns early, skipping its own work, when PatchProxy reports the
        // call as handled.
        if (PatchProxy.applyVoid(this, ValmedexFollowComponent.class, "2")) {
            return;
        }
        View followBtnRef = findViewById2(R.id.valmedex_follow_btn_ll);
        followButton = (LinearLayout) followBtnRef;
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        if (PatchProxy.applyVoidOneRefs(data, this, ValmedexFollowComponent.class, "1")) {
            return;
        }

        // Each bind installs a new listener, which replaces any previous one on the button.
        followButton.setOnClickListener(new FollowButtonClickListener(this));
    }


}
