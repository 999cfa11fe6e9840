/*
 * Failure panel with a tip text, an icon and a retry button, driven by RetryModel. setupViews must
 * run before onBindModel because binding reads retryButton and throws if it is unset. The
 * observers registered during binding also read the view fields. RetryModel holds the tip text,
 * which defaults to a string resource, and the icon id, which defaults to 0 and means no icon. It
 * also holds an optional retry listener. onBindModel observes the tip, attaches RetryClickListener
 * to the button and observes the icon. Data flows from the model's observables through
 * RetryTipObserver and FailedIconObserver into the views.
 */
package valmedex.loadstate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RetryComponent extends ValmeDexUiComponent {

    /**
     * Set in setupViews and written by FailedIconObserver.
     */
    public ImageView failedIcon;

    /**
     * Set in setupViews and written by RetryTipObserver.
     */
    public TextView loadFailedTipText;

    /**
     * Set in setupViews. onBindModel attaches the retry click handler to it.
     */
    public View retryButton;

    public static final class RetryModel extends BaseViewModel {
        @NotNull
        public ObservableValue<Integer> failedIconRes;

        /**
         * Optional, and set through setRetryListener. RetryClickListener reads it on each click
         * and passes FALSE.
         */
        @Nullable
        public FenmeRexModel.Consumer<Boolean> retryListener;

        @NotNull
        public ObservableValue<String> tipText;

        @NotNull
        public final ObservableValue<String> getTipText() {
            return this.tipText;
        }

        @NotNull
        public final ObservableValue<Integer> getFailedIconRes() {
            return this.failedIconRes;
        }

        public RetryModel() {
            if (!PatchProxy.applyVoid(this, RetryModel.class, "1")) {
                // The tip defaults to a string resource read when the model is built.
                this.tipText = new ObservableValue<>(AppContext.getString(2131839047));
                // Zero means no icon. FailedIconObserver ignores it.
                this.failedIconRes = new ObservableValue<>(Integer.valueOf(0));
            }
        }

        public final void setRetryListener(@Nullable FenmeRexModel.Consumer<Boolean> consumer) {
            this.retryListener = consumer;
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, RetryComponent.class, "2")) {
            this.loadFailedTipText = (TextView) findViewById(R.id.valmedex_load_failed_tip_text);
            this.retryButton = findViewById(R.id.valmedex_net_torbeto);
            this.failedIcon = (ImageView) findViewById(R.id.valmedex_load_failed);
        }
    }

    public RetryComponent(@NotNull RetryModel retryModel) {
        super(retryModel);
        Intrinsics.checkNotNullParameter(retryModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        RetryModel retryModel = (RetryModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(retryModel, this, RetryComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(retryModel, "data");
            // Tip changes reach loadFailedTipText through RetryTipObserver.
            observe(retryModel.getTipText(), new RetryTipObserver<>(this));
            View retryView = this.retryButton;
            // Throws if setupViews has not run yet, so binding cannot precede view setup. The null
            // assignment is never reached.
            if (retryView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRetryBtn");
                retryView = null;
            }
            // The handler keeps the model rather than the listener, so a listener set later is
            // still used.
            retryView.setOnClickListener(new RetryClickListener(retryModel));
            observe(retryModel.getFailedIconRes(), new FailedIconObserver<>(this));
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558758;
    }
}
