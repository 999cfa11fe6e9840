/*
 * Shows the referral invite menu item. Its view model holds a menu width of 148 dp converted to
 * pixels and a visibility flag that starts as true. onBindModel observes the flag through
 * InviteVisibilityObserver, paints the name with a gradient and sends clicks on the container to
 * ReferralEntryClickListener. onEntryClick reports the referral entry with a local value of "2".
 */
package app.valmedex.mine;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import kotlin.TuplesKt;
import app.utils.ViewUtil;
import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class InviteComponent extends ValmeDexUiComponent {

    public LinearLayout inviteContainerLl;

    public TextView inviteNameTv;

    public ImageView inviteLogoIv;

    /**
     * View model with the menu width and visibility live data this component uses.
     */
    public static final class InviteViewModel extends BaseViewModel {

        @NotNull
        public MutableLiveData<Integer> menuWidth;

        @NotNull
        public MutableLiveData<Boolean> visible;

        @NotNull
        public final MutableLiveData<Boolean> getVisible() {
            return this.visible;
        }

        @NotNull
        public final MutableLiveData<Integer> getMenuWidth() {
            return this.menuWidth;
        }

        public InviteViewModel() {
            if (PatchProxy.applyVoid(this, InviteViewModel.class, "1")) {
                return;
            }
            // The width is converted to pixels once, when the view model is built.
            this.menuWidth = new MutableLiveData<>(Integer.valueOf(ViewUtil.dpToPx(148.0f)));
            this.visible = new MutableLiveData<>(true);
        }
    }

    public InviteComponent(@NotNull InviteViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, InviteComponent.class, "3")) {
            return;
        }
        super.onResume();
        // Re-enables the root view on every resume.
        getRootView().setEnabled(true);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, InviteComponent.class, "4")) {
            return;
        }
        // These views must be found here before onBindModel, which reads and styles them.
        this.inviteContainerLl = (LinearLayout) findViewById(R.id.valmedex_mine_invite_container_ll);
        this.inviteNameTv = (TextView) findViewById(R.id.valmedex_mine_invite_menu_name_tv);
        this.inviteLogoIv = (ImageView) findViewById(R.id.valmedex_mine_invite_logo_iv);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        InviteViewModel data = (InviteViewModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(data, this, InviteComponent.class, "1")) {
            return;
        }
        // The observer is built from the view model, so it writes visibility back to the same
        // model it observes.
        observe(data.getVisible(), new InviteVisibilityObserver<>(data));
        this.inviteNameTv.getPaint().setFakeBoldText(true);
        // The gradient runs from #ABBBCC to white over the measured name width and the text size,
        // clamped at the ends.
        float measureText = this.inviteNameTv.getPaint().measureText(this.inviteNameTv.getText().toString());
        float textSize = this.inviteNameTv.getTextSize();
        this.inviteNameTv.getPaint().setShader(new LinearGradient(0.0f, 0.0f, measureText, textSize, Color.parseColor("#ABBBCC"), Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP));
        this.inviteNameTv.invalidate();
        this.inviteContainerLl.setOnClickListener(new ReferralEntryClickListener(this));
    }

    @Override
    public int getLayoutRes() {
        return com.velbeno.gifshow.valmedex.my.R.layout.layout_item_menu_invite;
    }

    public void onEntryClick() {
        if (PatchProxy.applyVoid(this, InviteComponent.class, "2")) {
            return;
        }
        sendAction("REFERRAL_PROGRAM_ENTRY", MapsKt.mapOf(TuplesKt.to("local", "2")));
    }

}
