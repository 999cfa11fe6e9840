/*
 * Drives the title bar's more menu: a click fills and shows a popup menu with export and delete
 * entries, each bound to the same component and model. Export opens a bottom sheet for the current
 * work. Delete first shows a confirmation dialog. Its positive button builds a JSON delete request
 * for the task and current work, sends it on the io scheduler and hands the mapped reply to
 * DeleteResultConsumer on the main thread. The popup is created lazily and kept on the component,
 * so later clicks reuse it after clearing its items.
 */
package valmedex.detail.component;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.exception.AppContext;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.ui.PopupMenu;
import app.bramevio.ValmeDexPageJumper;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.DetailPageTitleComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import util.DimensionUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import json.JsonSerializer;
import valmedex.model.DeleteRequest;
import valmedex.model.WorkHistoryItem;
import network.ResponseMapper;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import popup.dialog.DialogViewCallback;
import com.kwai.library.widget.popup.dialog.DialogAnimationConfig;
import com.kwai.library.widget.popup.dialog.DialogStyleConfig;
import kotlin.jvm.internal.Intrinsics;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final DetailPageTitleComponent component;
    public final AssetDetailModel model;

    /**
     * Menu entry that opens the work bottom sheet for the selected work; it does nothing when the
     * component has no activity.
     */
    public static final class ExportClickListener implements View.OnClickListener {

        public final DetailPageTitleComponent component;

        public final AssetDetailModel model;

        public ExportClickListener(DetailPageTitleComponent detailPageTitleComponent, AssetDetailModel assetDetailModel) {
            this.component = detailPageTitleComponent;
            this.model = assetDetailModel;
        }

        @Override
        public final void onClick(View view) {
            FragmentActivity activity;
            if (!PatchProxy.applyVoidOneRefs(view, this, ExportClickListener.class, "1") && (activity = this.component.getActivity()) != null) {
                AssetDetailModel assetDetailModel = this.model;
                ValmeDexWorkItem currentWork = assetDetailModel.getCurrentWork();
                // Without a current work, the id passed is 0.
                ValmeDexPageJumper.INSTANCE.openWorkBottomSheetById(activity, currentWork != null ? currentWork.getWorkId() : 0L);
            }
        }
    }

    /**
     * Menu entry that asks for confirmation before deleting. The request is sent only from the
     * dialog's positive action, and the dialog can be dismissed by back or by touching outside it.
     * Nothing happens when the component has no activity.
     */
    public static final class DeleteDialogClickListener implements View.OnClickListener {

        public final DetailPageTitleComponent component;

        public final AssetDetailModel model;

        public DeleteDialogClickListener(DetailPageTitleComponent detailPageTitleComponent, AssetDetailModel assetDetailModel) {
            this.component = detailPageTitleComponent;
            this.model = assetDetailModel;
        }

        @Override
        public final void onClick(View view) {
            FragmentActivity activity;
            if (!PatchProxy.applyVoidOneRefs(view, this, DeleteDialogClickListener.class, "1") && (activity = this.component.getActivity()) != null) {
                KSDialog.Builder builder = new KSDialog.Builder(activity);
                builder.addConfig(new DialogStyleConfig());
                builder.addConfig(new DialogAnimationConfig());
                builder.setViewStateCallback(new PopupInterface.LayoutViewCreator(R.layout.dialog_confirm));
                builder.setCancelable(true);
                builder.setCanceledOnTouchOutside(true);
                builder.setContentText(AppContext.getString(2131825100));
                builder.setPositiveText(AppContext.getString(2131839658));
                builder.setNegativeText(AppContext.getString(R.string.cancel));
                builder.onPositive(new DeleteConfirmListener(this.model));
                builder.show();
            }
        }

        /**
         * Sends the delete request for the model's task and its currently selected work.
         */
        public static final class DeleteConfirmListener implements DialogViewCallback {

            public final AssetDetailModel model;

            public DeleteConfirmListener(AssetDetailModel assetDetailModel) {
                this.model = assetDetailModel;
            }

            @Override
            public final void onAction(KSDialog kSDialog, View view) {
                if (!PatchProxy.applyVoidTwoRefs(kSDialog, view, this, DeleteConfirmListener.class, "1")) {
                    // The view is unused but must be non-null; a null view throws here before any
                    // request is built.
                    Intrinsics.checkNotNullParameter(view, "<unused var>");
                    AssetDetailModel assetDetailModel = this.model;
                    // A second patch hook, keyed on the model class; when it handles the call, no
                    // request is sent.
                    if (!PatchProxy.applyVoid(assetDetailModel, AssetDetailModel.class, "5")) {
                        WorkHistoryItem workHistoryItem = assetDetailModel.workDetail;
                        // No request is sent when the model has no work detail or the detail has
                        // no task.
                        if (workHistoryItem != null) {
                            ValmeDexTaskRecord task = workHistoryItem.getTask();
                            if (task != null) {
                                long taskId = task.getId();
                                ValmeDexWorkItem currentWork = assetDetailModel.getCurrentWork();
                                // With no current work, the work id is 0 and the request still
                                // goes out with that id.
                                long workId = currentWork != null ? currentWork.getWorkId() : 0L;
                                DeleteRequest deleteRequest = new DeleteRequest();
                                // A single item is added, holding both ids as decimal strings; for
                                // example, task 42 and work 7 give the pair "42" and "7".
                                deleteRequest.getWorkInfos().add(new DeleteRequest.DeleteItem(String.valueOf(taskId), String.valueOf(workId)));
                                // The request is serialized to JSON and sent with the
                                // application/json media type.
                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(deleteRequest));
                                // The network call runs on the io scheduler and each reply is
                                // mapped through ResponseMapper. The result is observed on the
                                // main thread so that DeleteResultConsumer updates the model and
                                // invokes its callback there.
                                ValmeDexApiFactory.getService().deleteWork(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(new ResponseMapper<>())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteResultConsumer(assetDetailModel));
                            }
                        }
                    }
                }
            }
        }
    }

    public MoreMenuClickListener(DetailPageTitleComponent detailPageTitleComponent, AssetDetailModel assetDetailModel) {
        this.component = detailPageTitleComponent;
        this.model = assetDetailModel;
    }

    @Override
    public final void onClick(View view) {
        // The popup is built once and stored on the component. Later clicks clear it and refill
        // it, so entries do not pile up.
        if (!PatchProxy.applyVoidOneRefs(view, this, MoreMenuClickListener.class, "1")) {
            if (this.component.extraInfo == null) {
                this.component.extraInfo = new PopupMenu(this.component.context());
            }
            PopupMenu popupMenu = this.component.extraInfo;
            if (popupMenu != null) {
                AssetDetailModel assetDetailModel = this.model;
                popupMenu.clear();
                String exportTitle = this.component.context().getResources().getString(R.string.export_work);
                Intrinsics.checkNotNullExpressionValue(exportTitle, "getString(...)");
                // Items are added in the order export, then delete. Each click gives them fresh
                // listeners bound to this component and model.
                popupMenu.addItem(2131232650, exportTitle, new ExportClickListener(this.component, assetDetailModel));
                String deleteTitle = this.component.context().getResources().getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
                popupMenu.addItem(2131232339, deleteTitle, new DeleteDialogClickListener(this.component, assetDetailModel));
                // Throws if the clicked view is null, since the menu is anchored to it.
                Intrinsics.checkNotNull(view);
                // The menu is shown at the clicked view with both offsets set to 16 dp, each
                // converted through DimensionUtils.dpToPx.
                popupMenu.showAt(view, DimensionUtils.dpToPx(this.component.context(), (float) 16), DimensionUtils.dpToPx(this.component.context(), (float) 16));
            }
        }
    }
}
