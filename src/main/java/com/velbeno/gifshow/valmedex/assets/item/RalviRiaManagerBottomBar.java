package com.velbeno.gifshow.valmedex.assets.item;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import telronia.BottomBarFolderIconProvider;
import telronia.BottomBarIconProvider;
import telronia.BottomBarManagerClickListener;
import telronia.BottomBarManagerViewProvider;
import telronia.BottomBarShowFolderObserver;
import telronia.BottomBarShowUploadObserver;
import telronia.BottomBarSortClickListener;
import telronia.BottomBarSortViewProvider;
import telronia.BottomBarTextProvider;
import telronia.BottomBarTitleObserver;
import telronia.BottomBarTitleViewProvider;
import telronia.BottomBarUploadClickListener;
import telronia.BottomBarUploadViewProvider;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import host.ActivityRef;

import observable.ObservableValue;

/**
 * Bottom bar for asset management. Its controls and their layout depend on the model's UIType.
 */
public final class RalviRiaManagerBottomBar extends ValmeDexUiComponent<RalviRiaManagerBottomBar.ViewModel> {

    public final Lazy uploadLazy = LazyKt.lazy(new BottomBarUploadViewProvider(this));
    public final Lazy folderIconLazy = LazyKt.lazy(new BottomBarFolderIconProvider(this));
    public final Lazy managerLazy = LazyKt.lazy(new BottomBarManagerViewProvider(this));
    public final Lazy sortLazy = LazyKt.lazy(new BottomBarSortViewProvider(this));
    public final Lazy titleLazy = LazyKt.lazy(new BottomBarTitleViewProvider(this));
    public final Lazy iconLazy = LazyKt.lazy(new BottomBarIconProvider(this));
    public final Lazy textLazy = LazyKt.lazy(new BottomBarTextProvider(this));

    @Override
    public int getLayoutRes() {
        return 2131558671;
    }

    @Override
    public void setupViews() {
        // The bar starts hidden. onBindModel tags the root "show" but does not change its visibility
        // here.
        getRootView().setVisibility(View.GONE);
    }

    public RalviRiaManagerBottomBar(ViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public void onBindModel(ViewModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.getRootView().setTag("show");

        observe(data.getShowFolder(), new BottomBarShowFolderObserver<>(this));
        observe(data.getShowUpload(), new BottomBarShowUploadObserver<>(this));

        ((View) this.uploadLazy.getValue()).setOnClickListener(new BottomBarUploadClickListener(data));
        ((View) this.sortLazy.getValue()).setOnClickListener(new BottomBarSortClickListener(this,  data));
        observe(data.getTitle(), new BottomBarTitleObserver<>(this, data));
        this.getManagerView().setOnClickListener(new BottomBarManagerClickListener(data));

        // uiType is read only here and is not observed, so setUiType has to be called before
        // onBindModel to take effect. Folder sets the title and shows the folder icon. UpLoad hides
        // the manager and folder icon. Common shows only the folder icon.
        if (data.getUiType() == UIType.Folder) {
            ((TextView) this.titleLazy.getValue()).setText(this.getString(2131840013));
            this.getFolderIcon().setVisibility(View.VISIBLE);
        } else if (data.getUiType() == UIType.UpLoad) {
            this.getManagerView().setVisibility(View.GONE);
            this.getFolderIcon().setVisibility(View.GONE);
        } else if (data.getUiType() == UIType.Common) {
            this.getFolderIcon().setVisibility(View.VISIBLE);
        }
    }

    public final View getManagerView() {
        return (View) this.managerLazy.getValue();
    }

    public final ImageView getIcon() {
        return (ImageView) this.iconLazy.getValue();
    }

    public final TextView getText() {
        return (TextView) this.textLazy.getValue();
    }

    public final View getFolderIcon() {
        return (View) this.folderIconLazy.getValue();
    }

    public enum UIType {
        Common,
        Folder,
        UpLoad
    }


    public static final class ViewModel extends BaseViewModel {

        public final ObservableValue<Boolean> showFolder = new ObservableValue<>(true);

        public final ObservableValue<Boolean> getShowFolder() {
            return this.showFolder;
        }

        /**
         * Defaults to Common.
         */
        public UIType uiType = UIType.Common;

        public final UIType getUiType() {
            return this.uiType;
        }

        public final void setUiType(UIType type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");

            this.uiType = type;
        }

        public ObservableValue<Boolean> showUpload = new ObservableValue<>(true);

        public final ObservableValue<Boolean> getShowUpload() {
            return this.showUpload;
        }

        /**
         * The title starts as null, so its observer runs before any title is set.
         */
        public ObservableValue<String> title = new ObservableValue<>(null);

        public final ObservableValue<String> getTitle() {
            return this.title;
        }

        public ViewModel() {
            // Action subclasses are the event type registered for this model.
            registerIntentType(Action.class);
        }

        /**
         * Actions sent from the bar. FolderAction and UploadAction have no state and are used
         * through their shared INSTANCE.
         */
        public static abstract class Action {

            public static final class ToggleAction extends Action {
                public final boolean enabled;

                public ToggleAction(boolean enabled) {
                    this.enabled = enabled;
                }
            }

            public static final class ActivityAction extends Action {
                public final ActivityRef activity;

                public ActivityAction(ActivityRef activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    this.activity = activity;
                }
            }

            public static final class FolderAction extends Action {
                public static final FolderAction INSTANCE = new FolderAction();
            }

            public static final class UploadAction extends Action {
                public static final UploadAction INSTANCE = new UploadAction();
            }
        }
    }
}
