/*
 * Load-more footer built from two text views, a loading text and a failure text, driven entirely
 * by LoadMoreModel. setupViews finds both views and registers four observers. These cover the
 * loading flag, the bottom padding, the error flag and the visible flag. The loading, error and
 * visible flags come from FenmeRexViewModel, and only bottomPadding is declared here.
 * LoadingTextObserver, LoadFailedObserver and VisibilityObserver all write the loading text's
 * visibility, so whichever flag changed last decides it. onBindModel registers nothing and only
 * checks its argument.
 */
package valmedex.loadstate;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import fenmerex.FenmeRexViewModel;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreComponent extends ValmeDexUiComponent {

    public static final class LoadMoreModel extends FenmeRexViewModel {
        @NotNull
        public ObservableValue<Integer> bottomPadding;

        @NotNull
        public final ObservableValue<Integer> getBottomPadding() {
            return this.bottomPadding;
        }

        public LoadMoreModel() {
            if (!PatchProxy.applyVoid(this, LoadMoreModel.class, "1")) {
                // The padding value is in dp and starts at 0. PaddingObserver converts it to
                // pixels.
                this.bottomPadding = new ObservableValue<>(Integer.valueOf(0));
            }
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, LoadMoreComponent.class, "2")) {
            TextView loadMoreText = (TextView) findViewById(R.id.valmedex_load_more);
            TextView valmeDexLoadFailedText = (TextView) findViewById(R.id.valmedex_load_failed);
            // A second patch hook, taking the two found views, lets a patch replace all observer
            // wiring while keeping the view lookup.
            if (!PatchProxy.applyVoidTwoRefs(loadMoreText, valmeDexLoadFailedText, this, LoadMoreComponent.class, "3")) {
                // A missing view id fails here with these names before any observer is registered.
                Intrinsics.checkNotNullParameter(loadMoreText, "mLoadingText");
                Intrinsics.checkNotNullParameter(valmeDexLoadFailedText, "mLoadFailRetry");
                LoadMoreModel model = (LoadMoreModel) getModel();
                observe(model.getLoadingFlag(), new LoadingTextObserver<>(loadMoreText, this, model));
                observe(model.getBottomPadding(), new PaddingObserver<>(this));
                // The loading text is passed as the second view so LoadFailedObserver can hide it
                // when an error is shown.
                observe(model.getErrorFlag(), new LoadFailedObserver<>(valmeDexLoadFailedText, loadMoreText, model));
                observe(model.getVisibleFlag(), new VisibilityObserver<>(loadMoreText));
            }
        }
    }

    public LoadMoreComponent(@NotNull LoadMoreModel loadMoreModel) {
        super(loadMoreModel);
        Intrinsics.checkNotNullParameter(loadMoreModel, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        // Any model other than LoadMoreModel fails this cast with ClassCastException.
        LoadMoreModel loadMoreModel = (LoadMoreModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(loadMoreModel, this, LoadMoreComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(loadMoreModel, "data");
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558759;
    }
}
