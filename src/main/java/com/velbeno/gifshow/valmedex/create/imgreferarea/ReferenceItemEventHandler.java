/*
 * Dispatches the three kinds of image-reference events to the shared area view model. An edit
 * event opens the mask panel for a type. A select event stores the type, rebinds the selected list
 * item and refreshes only that position. A confirm event either finishes the activity, or switches
 * the title bar, launches the confirm coroutine and reports the operation. Any other event type
 * ends in NoWhenBranchMatchedException, and each exit path calls onMethodExit unless the
 * PatchProxy short-circuit returns first.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import android.app.Activity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceViewModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;

import app.exception.AppContext;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listitem.ItemModel;

import storage.KeyValueStore;

import app.error2.ConfirmCoroutineKt;
import app.error2.ReferenceItemBinder;

import app.toast2.ToastUtil;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import valmedex.base.viewpage2.ReferListModel;

public final class ReferenceItemEventHandler implements Function1 {
    public final ValmeDexImageReferenceAreaViewModel viewModel;

    public ReferenceItemEventHandler(ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel) {
        this.viewModel = valmeDexImageReferenceAreaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ValmeDexImageReferenceAreaViewModel valmeDexImageReferenceAreaViewModel = this.viewModel;
        ImageReferenceViewModel.ImageReferenceEvent event = (ImageReferenceViewModel.ImageReferenceEvent) obj;
        // A non-sentinel PatchProxy result replaces the whole handler, so none of the branches
        // below run.
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(valmeDexImageReferenceAreaViewModel, event, null, ValmeDexImageReferenceAreaViewModel.class, "28");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(event, "it");
        if (event instanceof ImageReferenceViewModel.ImageReferenceEvent.TypeEditEvent) {
            // Entering edit shows the mask panel with the chosen type, turns drawing on,
            // disables the pager and hides the toolbar.
            valmeDexImageReferenceAreaViewModel.maskComponent.getTitleData().setValue(ValmeDexImageReferenceType.getDisplayName(ValmeDexImageReferenceType.Companion.fromValue(((ImageReferenceViewModel.ImageReferenceEvent.TypeEditEvent) event).type.getValue())));
            valmeDexImageReferenceAreaViewModel.maskComponent.setVisible(true);
            valmeDexImageReferenceAreaViewModel.maskRepository.getUploading().setValue(Boolean.TRUE);
            valmeDexImageReferenceAreaViewModel.listModel.userInputEnabled().setValue(Boolean.FALSE);
            valmeDexImageReferenceAreaViewModel.toolbarComponent.setInvisible(true);
            // The edit report carries buildReportParams unchanged, while the confirm report below
            // copies them into a mutable map to add operation_type.
            valmeDexImageReferenceAreaViewModel.emitEvent("REFERENCE_AREA_EDIT", valmeDexImageReferenceAreaViewModel.buildReportParams());
        } else if (event instanceof ImageReferenceViewModel.ImageReferenceEvent.TypeSelectEvent) {
            ImageReferenceViewModel.ImageReferenceEvent.TypeSelectEvent selectEvent = (ImageReferenceViewModel.ImageReferenceEvent.TypeSelectEvent) event;
            // The selected type is kept on the view model and also drives the mask visibility
            // below, where only FACE makes the mask visible.
            valmeDexImageReferenceAreaViewModel.referenceType = selectEvent.getType();
            ReferListModel listModel = valmeDexImageReferenceAreaViewModel.listModel;
            ValmeDexRecycleItemViewModel itemModel = valmeDexImageReferenceAreaViewModel.maskRepository;
            ReferenceItemBinder updateDataFun = new ReferenceItemBinder(event);
            // 更新当前选中项的数据，并刷新对应位置
            if (!PatchProxy.applyVoidTwoRefs(itemModel, updateDataFun, listModel, ReferListModel.class, "7")) {
                ItemModel selectedItem = listModel.getCurrentItem();
                if (selectedItem != null) {
                    updateDataFun.invoke(selectedItem);
                    Integer value = (Integer) listModel.getCurrentPosition().getValue();
                    // A null current position maps to -1, which fails the range check, so no
                    // change notification is sent. With 3 items, only positions 0 to 2 notify.
                    int index = value != null ? value : -1;
                    if (index >= 0 && index < listModel.getDataList().size()) {
                        listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyItemChange(index));
                    }
                }
            }
            // Visibility is set on every select: true for FACE and false for any other type, so
            // switching away from FACE hides the mask panel.
            valmeDexImageReferenceAreaViewModel.maskComponent.getVisibleState().setValue(Boolean.valueOf(selectEvent.getType() == ValmeDexImageReferenceType.FACE));
            KeyValueStore keyValueStore = KeyValueStore.INSTANCE;
            // The toast shows only while the stored flag is false. After the first select,
            // have_show_reference_toast is stored as true and later selects skip the toast for as
            // long as that entry stays.
            if (!keyValueStore.getBoolean("have_show_reference_toast", false)) {
                ToastUtil.show(2131887150, AppContext.string(2131831315));
                keyValueStore.put("have_show_reference_toast", Boolean.TRUE);
            }
        } else if (event instanceof ImageReferenceViewModel.ImageReferenceEvent.ConfirmEvent) {
            // 确认：没有页面参数时直接关闭页面，否则提交结果并上报
            if (!PatchProxy.applyVoid(valmeDexImageReferenceAreaViewModel, ValmeDexImageReferenceAreaViewModel.class, "10")) {
                // With null params, the activity is finished when getActivity returns one, and no
                // report is emitted.
                if (valmeDexImageReferenceAreaViewModel.params == null) {
                    Activity activity = valmeDexImageReferenceAreaViewModel.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // The title bar is switched by ReferenceSheetConfigurer before the coroutine
                    // starts. That configurer sets the same string resource that
                    // ReferenceDataObserver later looks for in the title.
                    valmeDexImageReferenceAreaViewModel.stateModel.updateUi(ReferenceSheetConfigurer.INSTANCE);
                    // launch returns at once with default start, so the report below is emitted
                    // without waiting for ConfirmCoroutine to finish.
                    BuildersKt.launch(valmeDexImageReferenceAreaViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> ConfirmCoroutineKt.ConfirmCoroutine(valmeDexImageReferenceAreaViewModel, c));
                    Map map = MapsKt.toMutableMap(valmeDexImageReferenceAreaViewModel.buildReportParams());
                    map.put("operation_type", "CONFIRM");
                    valmeDexImageReferenceAreaViewModel.emitEvent("REFERENCE_AREA_OPERATION", map);
                }
            }
        } else {
            // Reached for any event that is none of the three handled types; onMethodExit is still
            // called before the throw.
            NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
            PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "28");
            throw noWhenBranchMatchedException;
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "28");
        return unit;
    }
}
