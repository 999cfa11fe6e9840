package com.velbeno.gifshow.valmedex.assets.detail.downloadpage;

import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.component.BaseViewModel;
import observable.ObservableValue;

/**
 * Tab row of the download dialog: the original media tab (video or image) and the
 * before/after template tab. Its state says which kind of media the work has and reports the
 * tab the user picks.
 */
public final class ValmeDexDownloadDialogTabLayoutComponent
        extends ValmeDexUiComponent<ValmeDexDownloadDialogTabLayoutComponent.TabItemState> {

    public ValmeDexDownloadDialogTabLayoutComponent(TabItemState state) {
        super(state);
    }

    /** The root is the TabLayout the tabs are added to. */
    @Override
    public int getLayoutRes() {
        return R.layout.valme_dex_download_dialog_tab_layout_component;
    }

    /** The two tabs are built once the work's media type is known. */
    @Override
    public void onBindModel(TabItemState data) {
        observe(data.tabType, new TabTypeObserver<>(data, this));
    }

    /** Kind of the work's media; NO_TEMPLATE hides the tab row. */
    public enum TabType {
        VIDEO,
        IMAGE,
        NO_TEMPLATE
    }

    public static final class TabItemState extends BaseViewModel {

        /** Null until the dialog knows the work. */
        public final ObservableValue<TabType> tabType = new ObservableValue<>(null);

        public TabItemState() {
            registerIntentType(TabEvent.class);
        }

        public final MutableLiveData<TabType> getTabType() {
            return tabType;
        }

        public abstract static class TabEvent {

            /** The tab at index was picked: 0 is the original media, 1 the template tab. */
            public static final class TabSelected extends TabEvent {
                public final int index;

                public TabSelected(int index) {
                    this.index = index;
                }

                public final int getIndex() {
                    return index;
                }
            }
        }
    }
}
