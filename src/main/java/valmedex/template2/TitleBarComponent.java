/*
 * A UI component for the template title bar: it inflates its layout resource, wires the title text
 * and back button in setupViews, and on binding observes the TitleBarModel's titleVisibility
 * through TitleVisibilityObserver. The back button first asks the backClick callback, and only
 * when that returns false does it finish the hosting activity, if there is one. The observer
 * writes to mTvTitle, which setupViews assigns from the layout.
 */
package valmedex.template2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import app.valmedex.component.BaseViewModel;

public final class TitleBarComponent extends ValmeDexUiComponent {
    @Override
    public int getLayoutRes() {
        return 2131559050;
    }

    public static final class TitleBarModel extends BaseViewModel {

        @NotNull
        public ObservableValue<Integer> titleVisibility;

        @NotNull
        public final ObservableValue<Integer> getTitleVisibility() {
            return titleVisibility;
        }

        public TitleBarModel() {
           if (PatchProxy.applyVoid(this, TitleBarModel.class, "1")) {
                return;
            }
           // Starts out holding null, which TitleVisibilityObserver treats as leaving the title
           // unchanged.
           titleVisibility = new ObservableValue<Integer>(null);
        }
    }

    public TextView mTvTitle;
    public View mIvBack;

    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> backClick;

    // 返回按钮回调，返回是否拦截
    public TitleBarComponent(@NotNull TitleBarModel model, @NotNull kotlin.jvm.functions.Function0<Boolean> backClick) {
        super(model);
        this.backClick = backClick;
    }

    @Override
    public void setupViews() {
        // When PatchProxy handles the call, the views are not looked up and the back button gets
        // no listener.
        if (PatchProxy.applyVoid(this, TitleBarComponent.class, "2")) {
            return;
        }
        mTvTitle = (TextView) findViewById2(R.id.tv_valmedex_template_title);
        mIvBack = findViewById2(R.id.iv_valmedex_template_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                // A true result means the callback dealt with back itself, so the activity stays
                // open.
                if (backClick.invoke()) {
                    return;
                }
                Activity activity = getActivity();
                // A component not attached to an activity has nothing to finish, so the tap is
                // then ignored.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onBindModel(FenmeRexModel viewModel) {
        TitleBarModel titleBarModel = (TitleBarModel) viewModel;
        // The cast above assumes the bound model is a TitleBarModel; the observer is attached only
        // when PatchProxy does not handle the call.
        if (!PatchProxy.applyVoidOneRefs(titleBarModel, this, TitleBarComponent.class, "1")) {
            observe(titleBarModel.getTitleVisibility(), new TitleVisibilityObserver(this));
        }
    }
}
