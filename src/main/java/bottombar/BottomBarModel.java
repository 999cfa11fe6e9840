package bottombar;

import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.assets.BottomBarItem;
import app.valmedex.assets.BottomManipulation;
import app.valmedex.assets.DetailBottomSpringManipulation;
import app.valmedex.component.BaseViewModel;
import app.valmedex.feedshare.FeedActionViewModel;
import app.valmedex.feedshare.TemplateDownloadViewModel;

/**
 * Bottom bar of a detail feed item. The item component picks, for the bound work, the creation
 * actions (left), the buttons (right) or, in fission mode, the spring buttons from the maps below
 * into the lists of FeedActionViewModel that BottomBarComponent shows.
 */
public class BottomBarModel extends FeedActionViewModel {
    @Nullable
    public ValmeDexDownloadInfoComponent.ViewModel2 downloadInfoModel;
    @Nullable
    public DownloadDialogComponent downloadPageModel;
    @Nullable
    public TemplateDownloadViewModel menuModel;
    // The more panel and the dialogs post PlayControlEvent here while they cover the item.
    @NotNull
    public final BaseViewModel panelModel = new BaseViewModel();
    @NotNull
    public final BaseViewModel dialogModel = new BaseViewModel();
    @Nullable
    public ValmeDexWorkItem workItem;
    public boolean isGuiShowInPage;
    public boolean isTemplateMode;
    public boolean isTemplateFirstIn;
    public boolean showPublishGuide;
    @NotNull
    public final Map<String, BottomBarItem> actionItemMap = new HashMap<>();
    @NotNull
    public final Map<String, BottomManipulation> buttonMap = new HashMap<>();
    @NotNull
    public final Map<String, DetailBottomSpringManipulation> fissionButtonMap = new HashMap<>();

    /** A work that has a publish-template button can be published as a template. */
    public final boolean canPublishTemplate() {
        return buttonMap.containsKey("PUBLISH_TEMPLATE") && workItem != null && workItem.getAllowPublish();
    }

    /** The bar is showing once its item becomes the selected one. */
    public final void onItemSelected() {
        setShowing(true);
    }

    /** Re-reads the work's status into the listed buttons after the work changed. */
    public final void refreshState() {
        for (BottomManipulation button : manipulationItems) {
            button.bindStatus(workItem);
        }
        for (DetailBottomSpringManipulation button : springItems) {
            button.applyStatus(workItem);
        }
        notifyChanged();
    }

    /** Shows the rebuilt lists: the bar is visible when any of them holds an item. */
    public final void notifyChanged() {
        setVisible(!creationItems.isEmpty() || !manipulationItems.isEmpty() || !springItems.isEmpty());
    }
}
