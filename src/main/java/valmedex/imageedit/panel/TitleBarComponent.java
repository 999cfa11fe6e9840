/*
 * A UI component for a title bar with a back button and a title text. setupViews must run before
 * onBindModel. Binding reads mBtnBack to attach a BackClickListener and registers a TitleObserver
 * that writes to mTitle, and both views are assigned in setupViews. TitleBarModel carries the
 * title as LiveData, starting empty, plus an optional integer action that a back click invokes
 * with 0.
 */
package valmedex.imageedit.panel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.valmedex.component.BaseViewModel;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitleBarComponent extends ValmeDexUiComponent {

    /**
     * Assigned in setupViews; onBindModel throws if it is still null.
     */
    public View mBtnBack;
    public TextView mTitle;

    public static final class TitleBarModel extends BaseViewModel {

        /**
         * Optional; when it is null, the back click is ignored.
         */
        @Nullable
        public FenmeRexModel.IntAction listener;

        @NotNull
        public MutableLiveData<String> title;

        @NotNull
        public final MutableLiveData<String> getTitle() {
            return this.title;
        }

        public TitleBarModel() {
            if (PatchProxy.applyVoid(this, TitleBarModel.class, "1")) {
                return;
            }
            // Starts as an empty string, so an observer receives "" at once rather than no value.
            this.title = new MutableLiveData<>("");
        }
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, TitleBarComponent.class, "2")) {
            return;
        }
        this.mBtnBack = findViewById(R.id.valmedex_title_btn_back);
        this.mTitle = (TextView) findViewById(R.id.publish_title);
    }


    public TitleBarComponent(@NotNull TitleBarModel titleBarModel) {
        super(titleBarModel);
        // This null check runs after super, so a null model reaches the superclass constructor
        // first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleBarModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        TitleBarModel titleBarModel = (TitleBarModel) model;
        if (PatchProxy.applyVoidOneRefs(titleBarModel, this, TitleBarComponent.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleBarModel, "data");
        View view = this.mBtnBack;
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBtnBack");
            view = null;
        }
        view.setOnClickListener(new BackClickListener(this));
        observe(titleBarModel.getTitle(), new TitleObserver<>(this));
    }

    @Override
    public int getLayoutRes() {
        return 2131559001;
    }
}
