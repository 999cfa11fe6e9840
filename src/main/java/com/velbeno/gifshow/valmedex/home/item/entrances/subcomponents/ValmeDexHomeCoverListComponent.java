/*
 * A home-page component that shows a list of video covers and a more button. Binding registers a
 * CoverBindObserver on the model's loading state, which rebuilds the cover views when that state
 * changes. It also starts a data request on the model's scope when one is present. The container
 * and button views are looked up lazily, on first use rather than at construction.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.widget.LinearLayout;

import kotlinx.coroutines.CoroutineScope;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.valmedex.component.BaseViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import quavoza.entrance.MoreButtonFinder;
import quavoza.entrance.ScrollContainerFinder;
import quavoza.entrance.SeContainerFinder;

import observable.ObservableValue;

import valmedex.model.VideoCard;

import java.util.List;

public final class ValmeDexHomeCoverListComponent extends ValmeDexUiComponent {
    public final Lazy listContainerLazy = LazyKt.lazy(new SeContainerFinder(this));
    public final Lazy moreButtonLazy = LazyKt.lazy(new MoreButtonFinder(this));
    public final Lazy placeholderLazy = LazyKt.lazy(new ScrollContainerFinder(this));

    public ValmeDexHomeCoverListComponent(CoverListModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.component_home_cover_list;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        // The cast runs before the null check, so a null model passes the cast and is then
        // rejected by checkNotNullParameter.
        CoverListModel data2 = (CoverListModel) data;
        Intrinsics.checkNotNullParameter(data2, "data");
        observeData(data2.getLoadingState(), new CoverBindObserver<>(data2, this));
        CoroutineScope scope = data2.getScope();
        // Without a scope no request is started, and the covers change only if something else
        // updates the loading state.
        if (scope != null) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestDataContinuation(data2, null));
        }
        ((LinearLayout) this.moreButtonLazy.getValue()).setOnClickListener(new AiEffectClickListener(this));
    }

    public static final class CoverListModel extends BaseViewModel {
        public final ObservableValue<Boolean> loadingState = new ObservableValue<>(false);
        /**
         * Starts as an empty immutable list, so a notification that arrives before items are
         * assigned hides the model.
         */
        public List<VideoCard> items = kotlin.collections.CollectionsKt.emptyList();

        public final ObservableValue<Boolean> getLoadingState() {
            return this.loadingState;
        }

        public final List<VideoCard> getItems() {
            return this.items;
        }
    }
}
