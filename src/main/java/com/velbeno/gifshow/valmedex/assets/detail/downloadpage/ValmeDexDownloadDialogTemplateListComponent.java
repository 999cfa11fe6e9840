package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.template.model.ResourceResult;
import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Template list of the download dialog. Its state asks for the list to be shown, reports the tab
 * picked above it and the template the user selects (or the empty, no-template choice).
 */
public final class ValmeDexDownloadDialogTemplateListComponent
        extends ValmeDexUiComponent<ValmeDexDownloadDialogTemplateListComponent.TemplateListComponentState> {

    public ValmeDexDownloadDialogTemplateListComponent(@NotNull TemplateListComponentState state) {
        super(state);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.template_select_component;
    }

    /** The list view only shows its layout; the choice arrives through the state's intents. */
    @Override
    public void onBindModel(@NotNull TemplateListComponentState model) {
    }

    public static final class TemplateListComponentState extends BaseViewModel {

        /** Set to true when the template list is to be shown and loaded. */
        public final MutableLiveData<Boolean> state = new MutableLiveData<>(Boolean.FALSE);

        /** Templates fetched so far, by template id; cleared when the list reloads. */
        public final HashMap<String, ResourceResult.ResourceData> templateCache = new HashMap<>();

        public TemplateListComponentState() {
            registerIntentType(TemplateListItemState.class);
            registerIntentType(TabEvent.class);
        }

        public final MutableLiveData<Boolean> getState() {
            return state;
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
