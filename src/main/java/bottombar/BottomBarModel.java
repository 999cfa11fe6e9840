package bottombar;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.detail.CreatePageOpener;
import com.velbeno.gifshow.valmedex.assets.detail.ImageEditOpener;
import com.velbeno.gifshow.valmedex.assets.detail.ImageToVideoOpener;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.common.ValmeDexImageEditType;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bramevio.ValmeDexPageJumper;
import app.valmedex.assets.BottomBarItem;
import app.valmedex.assets.BottomManipulation;
import app.valmedex.assets.DetailBottomSpringManipulation;
import app.valmedex.component.BaseViewModel;
import app.valmedex.feedshare.FeedActionViewModel;
import app.valmedex.feedshare.TemplateDownloadViewModel;
import app.valmedex.ui2.ValmeDexTaskSubmit;
import valmedex.model.VideoResource;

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

    public BottomBarModel() {
        // the creation actions the item's config may list, each acting on the bound work
        creation("REEDIT", R.string.content_action_reedit, v -> ImageEditOpener.INSTANCE.invoke(v.getContext(), workItem));
        creation("REGENERATE", R.string.content_action_regenerate, v -> regenerate(v.getContext()));
        creation("GENERATE_VIDEO", R.string.content_action_generate_video, v -> ImageToVideoOpener.INSTANCE.invoke(v.getContext(), workItem));
        creation("ADD_REFERENCE", R.string.content_action_add_reference, v -> CreatePageOpener.INSTANCE.invoke(v.getContext(), workItem));
        creation("INPAINT", R.string.content_action_inpaint, v -> edit(v.getContext(), ValmeDexImageEditType.PartialRedraw));
        creation("IMAGE_EXPAND", R.string.content_action_expand, v -> edit(v.getContext(), ValmeDexImageEditType.ExtendImage));
        creation("REMOVE", R.string.content_action_remove, v -> edit(v.getContext(), ValmeDexImageEditType.ErasePaint));
        creation("EXTEND_5S", R.string.content_action_extend, v -> ValmeDexPageJumper.INSTANCE.openExtendVideo(v.getContext(), String.valueOf(workItem.getWorkId())));
        creation("MULTI_ELEMENTS", R.string.content_action_multi_elements, v -> ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE,
                v.getContext(), ValmeDexCreatePageTaskType.MULTI_MODEL, ValmeDexCreatePageSource.MyAssetMultiEdit, null, false, String.valueOf(workItem.getWorkId()), null, 88, null));
        creation("SOUND_EFFECT_GENERATION", R.string.content_action_sound, v -> ValmeDexPageJumper.openCreatePage$default(ValmeDexPageJumper.INSTANCE,
                v.getContext(), ValmeDexCreatePageTaskType.AI_AUDIO, ValmeDexCreatePageSource.MyAssets, null, false, String.valueOf(workItem.getWorkId()), null, 88, null));
        // the buttons: publish (plain, or through the template page), share panel, download sheet
        button("PUBLISH", R.drawable.content_action_publish, R.string.detail_page_feed_item_publish, 1, v -> {
            reportOperation("PUBLISH");
            ValmeDexPageJumper.publishLaunch$default(ValmeDexPageJumper.INSTANCE, v.getContext(), String.valueOf(workItem.getWorkId()), workItem, null, null, 24, null);
        });
        button("PUBLISH_TEMPLATE", R.drawable.content_action_publish, R.string.detail_page_feed_item_publish, 1, v -> {
            reportOperation("PUBLISH_TEMPLATE");
            ValmeDexPageJumper.openTemplatePage$default(ValmeDexPageJumper.INSTANCE, v.getContext(), String.valueOf(workItem.getWorkId()), workItem, null, null, 24, null);
        });
        button("SHARE", R.drawable.content_action_share, R.string.content_action_share, 0, v -> {
            reportOperation("SHARE");
            if (menuModel != null) {
                menuModel.selectedAsset = workItem;
                // the preview (shown once its box is measured): a picture itself, a clip or sound by
                // its cover, as the panel measures them
                VideoResource shown = workItem.isVideo() || workItem.isAudio() ? workItem.getCover() : workItem.getResource();
                menuModel.downloadComponent.setVideoItem(new DownloadTemplateComponent.TemplateResource("image",
                        shown != null && shown.getUrl() != null ? shown.getUrl() : "", menuModel.getPreviewSize(workItem), false, ""));
                menuModel.setSelection(null, false);
                menuModel.setVisible(true);
            }
        });
        button("DOWNLOAD", R.drawable.content_action_download, R.string.content_action_download, 0, v -> {
            reportOperation("DOWNLOAD");
            if (downloadInfoModel != null) {
                downloadInfoModel.showDownloadInfo(workItem, v.getContext() instanceof FragmentActivity ? (FragmentActivity) v.getContext() : null);
            }
        });
    }

    private void creation(String id, int textRes, View.OnClickListener action) {
        actionItemMap.put(id, new BottomBarItem(id, R.drawable.content_action_create, textRes, v -> {
            if (workItem != null) {
                action.onClick(v);
                reportOperation(id);
            }
        }, 0, 16, null));
    }

    private void button(String id, int iconRes, int textRes, int weight, View.OnClickListener action) {
        buttonMap.put(id, new BottomManipulation(id, iconRes, textRes, weight, v -> {
            if (workItem != null) {
                action.onClick(v);
            }
        }, 0, 32, null));
    }

    /** Opens the work in the image editor at the given edit. */
    private void edit(Context context, ValmeDexImageEditType type) {
        ValmeDexPageJumper.openWorkEdit$default(ValmeDexPageJumper.INSTANCE, context, workItem, type, false, null, null, 56, null);
    }

    /** Submits the work's task again; the answer shows as the submit's tip, toast or page. */
    private void regenerate(Context context) {
        if (workItem.getTaskInfo() == null || !(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        ValmeDexTaskSubmit submit = new ValmeDexTaskSubmit();
        submit.submitTask(workItem.getTaskInfo(), result -> submit.handleSubmitResult(activity,
                result.getSuccess(), result.getMsg(), result.getTaskInfo(), result.getResultStatus()));
    }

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
