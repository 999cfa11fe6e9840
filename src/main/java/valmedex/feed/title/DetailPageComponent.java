/*
 * Title bar of the asset detail page. setupViews looks up the back, collect, more, share, publish
 * and download views, and onBindModel wires them to a DetailViewModel. Binding sets the top inset,
 * routes back taps to BackClickListener, observes the favorite and share states, and posts
 * ViewRefreshTask to settle which buttons show. setupViews must run before onBindModel, since
 * binding throws if contentView or backView is still null. As a FloatSetter, the component also
 * fades its root view by the volume value.
 */
package valmedex.feed.title;

import android.view.View;
import android.widget.ImageView;

import app.valmedex.media.FloatSetter;
import app.valmedex.ui.PopupMenu;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import util.DimensionUtils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailPageComponent
extends ValmeDexUiComponent
implements FloatSetter {
    @NotNull
    public final DetailViewModel model;
    public View backView;
    public ImageView collectView;
    public View moreView;
    public View contentView;
    public View shareView;
    public View publishView;
    public View downloadView;
    @Nullable
    public PopupMenu dialogController;

    public DetailPageComponent(@NotNull DetailViewModel detailViewModel) {
        super(detailViewModel);
        Intrinsics.checkNotNullParameter(detailViewModel, "model");
        this.model = detailViewModel;
    }

    @Override
    public int getLayoutRes() {
        return 2131558776;
    }

    public final void reportOperation(String operationType) {
        if (PatchProxy.applyVoidOneRefs(operationType, this, DetailPageComponent.class, "2")) {
            return;
        }
        // Sends one OPERATION element click with operation_type set to the given value, for
        // example DELETE from the delete button.
        this.reportElementClick("OPERATION", MapsKt.mapOf(TuplesKt.to("operation_type", operationType)));
    }

    @Override
    public void setSpeed(float speed) {
    }

    @Override
    public void setVolume(float volume) {
        if (PatchProxy.applyVoidFloat(DetailPageComponent.class, "6", this, volume)) {
            return;
        }
        // Alpha falls as volume rises: volume 0.25 gives alpha 0.75, and volume 1 makes the root
        // view fully transparent.
        this.getRootView().setAlpha(1.0f - volume);
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DetailPageComponent.class, "1")) {
            return;
        }
        this.backView = this.findViewById(R.id.valmedex_detail_page_back);
        this.collectView = (ImageView)this.findViewById(R.id.valmedex_detail_page_collect);
        this.moreView = this.findViewById(R.id.valmedex_detail_page_more);
        this.contentView = this.findViewById(R.id.valmedex_title_content);
        this.shareView = this.findViewById(R.id.valmedex_title_btn_share);
        this.publishView = this.findViewById(R.id.valmedex_title_btn_publish);
        this.downloadView = this.findViewById(R.id.valmedex_title_btn_download);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        DetailViewModel detailViewModel = (DetailViewModel)fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(detailViewModel, this, DetailPageComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(detailViewModel, "data");
        View view = this.contentView;
        View view2 = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            view = null;
        }
        DimensionUtils.applyTopInset(view);
        view = this.backView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackView");
            view = null;
        }
        view.setOnClickListener(new BackClickListener(detailViewModel));
        // Each change of a state is passed to its observer along with this component and the view
        // model.
        this.observe(detailViewModel.getFavoriteState(), new CollectStateObserver<>(this, detailViewModel));
        this.observe(detailViewModel.getShareState(), new MoreStateObserver<>(this, detailViewModel));
        view = this.contentView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
        } else {
            view2 = view;
        }
        // Posted rather than run at once, so the refresh happens later on the view's thread, after
        // this binding has returned.
        view2.post(new ViewRefreshTask(this));
    }
}
