package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.template.TemplateItem;
import app.template.model.ResourceResult;
import app.valmedex.component.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import templateview.TemplateItemView;

import java.util.HashMap;

/**
 * Template list of the download dialog. Its state asks for the list to be shown, reports the tab
 * picked above it and the template the user selects (or the empty, no-template choice).
 */
public final class ValmeDexDownloadDialogTemplateListComponent
        extends ValmeDexUiComponent<ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState> {

    /** The row the covers are added to, inside horizontalScrollView. */
    public LinearLayout selectListContainer;

    public HorizontalScrollView horizontalScrollView;

    /** Template to fetch when the selection changes; the recommended one after a list load. */
    public String selectedTemplateId;

    /** The selected cover or empty item. */
    public TemplateItem currentItem;

    /** The fetched template of the selection; cleared when the empty item is picked. */
    public ResourceResult.ResourceData templateResult;

    public ValmeDexDownloadDialogTemplateListComponent(@NotNull TemplateListComponentState state) {
        super(state);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.template_select_component;
    }

    @Override
    public void setupViews() {
        horizontalScrollView = (HorizontalScrollView) getRootView();
        selectListContainer = findViewById(R.id.ll_template_select_list_container);
    }

    /**
     * The list loads when state turns true and a template is fetched when templateSelected does.
     * Picking the empty item sends Empty.
     */
    @Override
    public void onBindModel(@NotNull TemplateListComponentState model) {
        observe(model.getState(), new TemplateLoadObserver<>(model, this));
        observe(model.getTemplateSelected(), new TemplateFetchObserver<>(model, this));
        model.onAction(TemplateListComponentState.ItemAction.class, action -> {
            if (currentItem instanceof TemplateItemView) {
                model.dispatchIntent(TemplateListComponentState.TemplateListItemState.Empty.INSTANCE);
            }
            return Unit.INSTANCE;
        });
    }

    /** State 1 marks the selected item and 0 clears the one selected before. */
    public final void selectItem(TemplateItem item) {
        if (currentItem != null) {
            currentItem.setState(0);
        }
        currentItem = item;
        item.setState(1);
    }

    /** Scrolls once the item is laid out. */
    public final void scrollToItem(View item) {
        item.post(new ScrollToSelectedRunnable(item, this));
    }

    /** The no-template item, shown for the current work's content type. */
    public final TemplateItemView createEmptyItemView() {
        TemplateItemView item = new TemplateItemView(context());
        TemplateListItemState state = getModel().getCurrentItem();
        item.setType(state != null ? state.contentType : null);
        item.post(new TemplateLayoutRunnable(item, this));
        return item;
    }

    /** Whether the list starts with the empty (no-template) item, and whether it is selected. */
    public enum EmptyItemStatus {
        EXIST, NOT_EXIST, EXIST_AND_SELECTED
    }

    /** The work the list is for: its id, cover size {width, height} in dp and content type. */
    public static final class TemplateListItemState {
        public Long workId;
        public int[] size;
        public String contentType;
        @NotNull
        public EmptyItemStatus status;

        /** Bits 1, 2, 4 and 8 of mask take the defaults: null, null, null, NOT_EXIST. */
        public TemplateListItemState(Long workId, int[] size, String contentType, EmptyItemStatus status, int mask, DefaultConstructorMarker marker) {
            this.workId = (mask & 1) != 0 ? null : workId;
            this.size = (mask & 2) != 0 ? null : size;
            this.contentType = (mask & 4) != 0 ? null : contentType;
            this.status = (mask & 8) != 0 ? EmptyItemStatus.NOT_EXIST : status;
        }

        public final Long getWorkId() {
            return workId;
        }

        public final void setWorkId(Long workId) {
            this.workId = workId;
        }

        public final int[] getSize() {
            return size;
        }

        public final void setSize(int[] size) {
            this.size = size;
        }

        @NotNull
        public final EmptyItemStatus getStatus() {
            return status;
        }
    }

    public static final class TemplateListComponentState extends BaseViewModel {

        /** Set to true when the template list is to be shown and loaded. */
        public final MutableLiveData<Boolean> state = new MutableLiveData<>(Boolean.FALSE);

        /** Set to true when a template is picked, to fetch it. */
        public final MutableLiveData<Boolean> templateSelected = new MutableLiveData<>();

        /** Templates fetched so far, by template id; cleared when the list reloads. */
        public final HashMap<String, ResourceResult.ResourceData> templateCache = new HashMap<>();

        /** The list's requests in flight; cleared when the selection moves on. */
        public final CompositeDisposable disposables = new CompositeDisposable();

        public ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState currentItem;

        public TemplateListComponentState() {
            registerIntentType(TemplateListItemState.class);
            registerIntentType(TabEvent.class);
            registerIntentType(ItemAction.class);
            registerIntentType(ItemState.class);
        }

        public final MutableLiveData<Boolean> getState() {
            return state;
        }

        public final MutableLiveData<Boolean> getTemplateSelected() {
            return templateSelected;
        }

        public final ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState getCurrentItem() {
            return currentItem;
        }

        public final void setCurrentItem(ValmeDexDownloadDialogTemplateListComponent.TemplateListItemState item) {
            this.currentItem = item;
        }

        /** Sent when the user moves the selection. */
        public abstract static class ItemAction {

            public static final class Select extends ItemAction {
                public static final Select INSTANCE = new Select();
            }
        }

        /** What the chosen item holds: nothing, a template being loaded, or the loaded template. */
        public abstract static class ItemState {

            public static final class Empty extends ItemState {
                public static final Empty INSTANCE = new Empty();
            }

            public static final class Loading extends ItemState {
                public static final Loading INSTANCE = new Loading();
            }

            public static final class Resource extends ItemState {
                public final ResourceResult.ResourceData data;

                public Resource(ResourceResult.ResourceData data) {
                    this.data = data;
                }

                public final ResourceResult.ResourceData getData() {
                    return data;
                }
            }
        }

        /** The choice made in the list. */
        public abstract static class TemplateListItemState {

            /** No template: the media is downloaded as it is. */
            public static final class Empty extends TemplateListItemState {
                public static final Empty INSTANCE = new Empty();
            }

            public static final class Selected extends TemplateListItemState {
                public final ResourceResult.ResourceData data;

                public Selected(ResourceResult.ResourceData data) {
                    this.data = data;
                }

                public final ResourceResult.ResourceData getData() {
                    return data;
                }
            }
        }

        /** The tab picked above the list. */
        public abstract static class TabEvent {

            public static final class OriginalTabSelected extends TabEvent {
                public static final OriginalTabSelected INSTANCE = new OriginalTabSelected();
            }

            public static final class BeforeAfterTabSelected extends TabEvent {
                public static final BeforeAfterTabSelected INSTANCE = new BeforeAfterTabSelected();
            }
        }
    }
}
