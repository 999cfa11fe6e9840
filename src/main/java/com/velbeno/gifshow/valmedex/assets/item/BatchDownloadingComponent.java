/*
 * Dialog-style component that shows batch download status. Its model keeps a title string
 * (starting empty) and a loading flag, accepts CloseEvent intents, and sets its config to not
 * cancelable. Binding resets loading to false, sends each title change to
 * BatchDownloadingTextObserver, and connects the close view to BatchDownloadingCloseClickListener,
 * which sets loading back to true before dispatching CloseEvent.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import org.jetbrains.annotations.NotNull;

import telronia.BatchDownloadingTextProvider;
import app.valmedex.dialog.ValmeDexDialogState;
import observable.ObservableValue;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class BatchDownloadingComponent extends ValmeDexUiComponent {
    @NotNull
    public final Lazy statusView;

    public static final class BatchDownloadingModel extends ValmeDexDialogState {
        /**
         * This is false after every bind and becomes true once the close view is clicked.
         */
        public boolean loading;
        @NotNull
        public ObservableValue<String> title;

        /**
         * Stateless marker intent; the one shared instance is dispatched, so every close sends the
         * same object.
         */
        public static final class CloseEvent {
            @NotNull
            public static final CloseEvent instance = new CloseEvent();
        }

        public BatchDownloadingModel() {
            if (!PatchProxy.applyVoid(this, BatchDownloadingModel.class, "1")) {
                this.title = new ObservableValue<>("");
                registerIntentType(CloseEvent.class);
                // The intent type is registered and the config is set inside the constructor
                // guard, so a patch that takes over the constructor also skips both.
                getConfig().setCancelable(false);
            }
        }

        @NotNull
        public final ObservableValue<String> getTitle() {
            return this.title;
        }

        public final void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    public BatchDownloadingComponent(@NotNull BatchDownloadingModel batchDownloadingModel) {
        super(batchDownloadingModel);
        this.statusView = LazyKt.lazy(new BatchDownloadingTextProvider(this));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_valmedex_batch_downloading;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        BatchDownloadingModel batchDownloadingModel = (BatchDownloadingModel) fenmeRexModel;
        if (!PatchProxy.applyVoidOneRefs(batchDownloadingModel, this, BatchDownloadingComponent.class, "2")) {
            // Reset on bind so a rebound model starts as not loading, even if an earlier close set
            // the flag.
            batchDownloadingModel.setLoading(false);
            observe(batchDownloadingModel.getTitle(), new BatchDownloadingTextObserver<>(this));
            // The close view is looked up by id on each bind, and a new listener holding this
            // model replaces any earlier one.
            findViewById(R.id.valmedex_batch_downloading_close).setOnClickListener(new BatchDownloadingCloseClickListener(batchDownloadingModel, this));
        }
    }

    @Override
    public void setupViews() {
    }
}
