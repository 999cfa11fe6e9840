/*
 * Shows a bottom bar in one of two forms, chosen in onBindModel by the model's runtime type. A
 * BottomBarViewModel gets the multi-select form through bindSelection. Any other ViewModel gets
 * the manager form, whose upload, sort, title and manager views are wired to the model and then
 * shaped by its UIType. Views are resolved lazily through providers given this component. The
 * root's tag records the form: "show" for the manager form, "hide" for the multi-select one.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.valmedex.event.HomeBottomBarHideEvent;

import telronia.BottomBarAddToFolderProvider;
import telronia.BottomBarCollectProvider;
import telronia.BottomBarDeleteProvider;
import telronia.BottomBarDownloadProvider;
import telronia.BottomBarEditCollectIconProvider;
import telronia.BottomBarEditCollectTextProvider;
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

import com.velbeno.gifshow.activity.GifshowActivity;

import observable.ObservableValue;

public final class RalviRiaManagerBottomBar extends ValmeDexUiComponent<RalviRiaManagerBottomBar.ViewModel> {

    /**
     * Each lazy calls its provider once, on first getValue, and reuses that view afterwards; the
     * typed getters below cast the result.
     */
    public final Lazy uploadLazy = LazyKt.lazy(new BottomBarUploadViewProvider(this));
    public final Lazy folderIconLazy = LazyKt.lazy(new BottomBarFolderIconProvider(this));
    public final Lazy managerLazy = LazyKt.lazy(new BottomBarManagerViewProvider(this));
    public final Lazy sortLazy = LazyKt.lazy(new BottomBarSortViewProvider(this));
    public final Lazy titleLazy = LazyKt.lazy(new BottomBarTitleViewProvider(this));
    public final Lazy iconLazy = LazyKt.lazy(new BottomBarIconProvider(this));
    public final Lazy textLazy = LazyKt.lazy(new BottomBarTextProvider(this));

    // Views of the multi-select form (BottomBarViewModel)
    public final Lazy addToFolderLazy = LazyKt.lazy(new BottomBarAddToFolderProvider(this));
    public final Lazy collectLazy = LazyKt.lazy(new BottomBarCollectProvider(this));
    public final Lazy deleteLazy = LazyKt.lazy(new BottomBarDeleteProvider(this));
    public final Lazy downloadLazy = LazyKt.lazy(new BottomBarDownloadProvider(this));
    public final Lazy collectIconLazy = LazyKt.lazy(new BottomBarEditCollectIconProvider(this));
    public final Lazy collectTextLazy = LazyKt.lazy(new BottomBarEditCollectTextProvider(this));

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

    /**
     * The root is tagged "show" before the branch. bindSelection then overwrites the tag with
     * "hide", so the tag left on the root tells which form was bound.
     */
    @Override
    public void onBindModel(ViewModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.getRootView().setTag("show");
        // BottomBarViewModel extends ViewModel, so this test has to come before the common wiring.
        // The return keeps the multi-select form free of the upload, sort, title and manager
        // listeners.
        if (data instanceof BottomBarViewModel) {
            bindSelection((BottomBarViewModel) data);
            return;
        }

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
            // This branch runs after the title observer was attached and also sets the title text
            // from a string resource.
            this.getFolderIcon().setVisibility(View.VISIBLE);
        } else if (data.getUiType() == UIType.UpLoad) {
            this.getManagerView().setVisibility(View.GONE);
            this.getFolderIcon().setVisibility(View.GONE);
        } else if (data.getUiType() == UIType.Common) {
            this.getFolderIcon().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The multi-select form: add to folder, favorite, delete and download act on the page's
     * selected items. It starts hidden and slides in while the home bottom bar is hidden for
     * select mode, and out when that bar shows again. The favorite button shows the select-all
     * state (TRUE collects). A tip text dims the download button and is toasted on its click
     * instead of downloading.
     */
    private void bindSelection(BottomBarViewModel data) {
        getRootView().setTag("hide");
        // Sliding follows HomeBottomBarHideEvent rather than a value of the model: each event's
        // show flag is passed straight to the observer.
        BottomBarSlideObserver<Boolean> slideObserver = new BottomBarSlideObserver<>(this);
        subscribeEvent(HomeBottomBarHideEvent.class, event -> slideObserver.onChanged(event.show));
        // selectAllState starts TRUE, so the favorite button first reflects the collect state.
        observe(data.getSelectAllState(), new BottomBarTextObserver<>(this));
        observe(data.getTipText(), new ActionStateObserver<>(this, data));
        ((View) this.addToFolderLazy.getValue()).setOnClickListener(new BottomBarExitClickListener(data));
        ((View) this.collectLazy.getValue()).setOnClickListener(new BottomBarClickListener(data));
        ((View) this.deleteLazy.getValue()).setOnClickListener(new AssetsDeleteClickListener(this, data));
    }

    /**
     * getActionButton, getIconView and getTextView expose the download button and the favorite
     * icon and text of the multi-select form, each cast from its lazily resolved view.
     */
    public final View getActionButton() {
        return (View) this.downloadLazy.getValue();
    }

    public final ImageView getIconView() {
        return (ImageView) this.collectIconLazy.getValue();
    }

    public final TextView getTextView() {
        return (TextView) this.collectTextLazy.getValue();
    }

    /**
     * getManagerView, getIcon, getText and getFolderIcon serve the manager form; onBindModel also
     * hides or shows getManagerView and getFolderIcon by UIType.
     */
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

    /**
     * Chooses how onBindModel shapes the manager form; Common is the model's default.
     */
    public enum UIType {
        Common,
        Folder,
        UpLoad
    }


    /**
     * Not final, so BottomBarViewModel can extend it. showFolder and showUpload start true, title
     * starts null and uiType starts Common. The bar watches the three observables, while it reads
     * uiType once per bind.
     */
    public static class ViewModel extends BaseViewModel {

        public final ObservableValue<Boolean> showFolder = new ObservableValue<>(true);

        public final ObservableValue<Boolean> getShowFolder() {
            return this.showFolder;
        }

        public UIType uiType = UIType.Common;

        public final UIType getUiType() {
            return this.uiType;
        }

        /**
         * A null type fails the Kotlin null check, which reports the parameter as "<set-?>",
         * before the field changes.
         */
        public final void setUiType(UIType type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");

            this.uiType = type;
        }

        public ObservableValue<Boolean> showUpload = new ObservableValue<>(true);

        public final ObservableValue<Boolean> getShowUpload() {
            return this.showUpload;
        }

        public ObservableValue<String> title = new ObservableValue<>(null);

        public final ObservableValue<String> getTitle() {
            return this.title;
        }

        public ViewModel() {
            // Registers Action as an intent type. A BottomBarViewModel runs this first through its
            // implicit super call and then adds BottomBarAction, so it accepts both.
            registerIntentType(Action.class);
        }

        /**
         * ToggleAction and ActivityAction carry a flag or an activity. FolderAction and
         * UploadAction carry nothing and are used through their single INSTANCE.
         */
        public static abstract class Action {

            public static final class ToggleAction extends Action {
                public final boolean enabled;

                public ToggleAction(boolean enabled) {
                    this.enabled = enabled;
                }
            }

            public static final class ActivityAction extends Action {
                public final GifshowActivity activity;

                public ActivityAction(GifshowActivity activity) {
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

    /**
     * Model of the multi-select form. The page model writes the select-all state (TRUE: the
     * favorite button collects the selection, FALSE: it takes it out of favorites), whether
     * downloading is held back and the tip shown instead of a download; the bar sends its clicks
     * as BottomBarAction.
     */
    public static final class BottomBarViewModel extends ViewModel {

        /**
         * Defaults: select-all TRUE, downloading allowed, and no tip text.
         */
        public final ObservableValue<Boolean> selectAllState = new ObservableValue<>(Boolean.TRUE);

        public final ObservableValue<Boolean> downloadEnabled = new ObservableValue<>(Boolean.TRUE);

        public final ObservableValue<String> tipText = new ObservableValue<>(null);

        public BottomBarViewModel() {
            registerIntentType(BottomBarAction.class);
        }

        public final ObservableValue<Boolean> getSelectAllState() {
            return this.selectAllState;
        }

        public final ObservableValue<Boolean> getDownloadEnabled() {
            return this.downloadEnabled;
        }

        public final ObservableValue<String> getTipText() {
            return this.tipText;
        }

        /**
         * ExitAction adds the selection to a folder, FavoriteAction (un)favorites it,
         * ShowFolderAction deletes it (after the bar's confirm dialog) and ShowAssetAction
         * downloads it.
         */
        public static abstract class BottomBarAction {

            /**
             * ExitAction and ShowFolderAction carry no data and are used through their INSTANCE.
             */
            public static final class ExitAction extends BottomBarAction {
                public static final ExitAction INSTANCE = new ExitAction();
            }

            public static final class FavoriteAction extends BottomBarAction {
                /**
                 * true asks to add the selection to favorites and false to take it out, matching
                 * the select-all state the button shows.
                 */
                public final boolean favorite;

                public FavoriteAction(boolean favorite) {
                    this.favorite = favorite;
                }
            }

            public static final class ShowFolderAction extends BottomBarAction {
                public static final ShowFolderAction INSTANCE = new ShowFolderAction();
            }

            public static final class ShowAssetAction extends BottomBarAction {
                public final FragmentActivity activity;

                /**
                 * Carries the activity along with the download request; a null one fails the
                 * Kotlin null check.
                 */
                public ShowAssetAction(FragmentActivity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    this.activity = activity;
                }
            }
        }
    }
}
