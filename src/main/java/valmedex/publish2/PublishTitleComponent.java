/*
 * Builds the publish page title bar: setupViews finds the back button and title view, and
 * onBindModel then sets a BackClickListener on the button and a TitleObserver that copies the
 * model's title LiveData into the view. The constructor's backClick function lets the page take
 * over back taps before the listener falls back to finishing the activity.
 */
package valmedex.publish2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PublishTitleComponent extends ValmeDexUiComponent {

    @NotNull
    public final Function0<Boolean> backClick;
    public View backButton;
    public TextView titleView;


    public PublishTitleComponent(@NotNull PublishTitleModel publishTitleModel, @NotNull Function0<Boolean> function0) {
        super(publishTitleModel);

        Intrinsics.checkNotNullParameter(publishTitleModel, "model");
        Intrinsics.checkNotNullParameter(function0, "backClick");

        this.backClick = function0;
    }


    /**
     * Layout must contain valmedex_title_btn_back and a TextView publish_title.
     */
    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public int getLayoutRes() {
        return 2131559001;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void onBindModel(FenmeRexModel fenmeRexModel) {

        // The base passes a generic model; the cast throws if it is not a PublishTitleModel.
        PublishTitleModel publishTitleModel = (PublishTitleModel) fenmeRexModel;

        if (PatchProxy.applyVoidOneRefs(publishTitleModel, this, PublishTitleComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(publishTitleModel, "data");
        // backButton must already be set by setupViews; if not, this throws naming mBtnBack.
        View view = this.backButton;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnBack");
            view = null;
        }
        view.setOnClickListener(new BackClickListener(this));

        MutableLiveData<String> titleLiveData = publishTitleModel.getTitleLiveData();

        // The observer writes into titleView, so that must also be set before a title value is
        // delivered.
        this.observe(titleLiveData, new TitleObserver(this));

    }

    public static final class PublishTitleModel extends BaseViewModel {

        @NotNull
        public MutableLiveData<String> titleLiveData;

        @NotNull
        public final MutableLiveData<String> getTitleLiveData() {
            return this.titleLiveData;
        }

        public PublishTitleModel() {
            if (PatchProxy.applyVoid(this, PublishTitleModel.class, "1")) {
                return;
            }
            // Empty until a real title is posted, so the title view starts blank.
            this.titleLiveData = new MutableLiveData<>("");
        }
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void setupViews() {
        if (PatchProxy.applyVoid(this, PublishTitleComponent.class, "2")) {
            return;
        }
        View findViewById2 = this.findViewById(R.id.valmedex_title_btn_back);
        this.backButton = findViewById2;
        View findViewById = this.findViewById(R.id.publish_title);
        // Cast to TextView; a view of another type under this id makes it throw.
        this.titleView = (TextView) findViewById;
    }
}
