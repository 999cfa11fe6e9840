/*
 * Handles the download action on the work detail page. When the current work has download items,
 * it rebuilds the watermark and no-watermark lists of the page's extra component and makes that
 * component visible. Otherwise it builds a bottom popup with three rows: a watermark download row,
 * a no-watermark download row with a right icon, and a cancel row. It shows the popup at the
 * bottom of the listener's root view. Each PatchProxy check that reports the call handled ends or
 * skips its step.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import app.valmedex.ui.PopupItemClickWrapper;
import app.valmedex.ui.PopupItemClickWrapper2;
import app.valmedex.ui.PopupMenuHelper;
import app.valmedex.ui.PopupItemClickListener;

import app.helper.ResUtils;

import inflater.ViewInflater;

import valmedex.model.DownloadItem;
import valmedex.model.DownloadItemList;

import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.DownloadWatermarkClickListener;
import app.bramevio.NoWatermarkDownloadListener;

public final class WorkDownloadCallback<T> implements FenmeRexModel.Consumer {
    public final DalriNorPageViewModel page;
    public final ValmeDexWorkDetailFragment fragment;
    public final ValmeDexWorkDetailFragment.Page listener;

    public WorkDownloadCallback(DalriNorPageViewModel page, ValmeDexWorkDetailFragment fragment, ValmeDexWorkDetailFragment.Page listener) {
        this.page = page;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        // The value must be a Number, otherwise this cast throws ClassCastException. The int is
        // then used only for the hook check.
        int i = ((Number) value).intValue();
        if (PatchProxy.applyVoidInt(WorkDownloadCallback.class, "1", this, i)) {
            return;
        }
        DalriNorPageViewModel detailPage = this.page;
        ValmeDexWorkDetailFragment fragment = this.fragment;
        ValmeDexWorkDetailFragment.Page listener = this.listener;
        ValmeDexWorkItem workInfo = detailPage.getCurrentWork();
        // Without a current work neither the list nor the popup is shown.
        if (workInfo == null) {
            return;
        }
        DownloadItemList it = workInfo.getDownloadInfo();
        if (!it.getDownloadItems().isEmpty()) {
            if (PatchProxy.applyVoid(detailPage, DalriNorPageViewModel.class, "19")) {
                return;
            }
            // Both lists are cleared before refilling, so repeated clicks rebuild them instead of
            // appending duplicates.
            detailPage.extraComponentModel.getNoWaterMarkItems().clear();
            detailPage.extraComponentModel.getWaterMarkItems().clear();
            // The current work is read again here. If it is null now, the component is still made
            // visible below, with both lists empty.
            ValmeDexWorkItem work = detailPage.getCurrentWork();
            if (work != null) {
                DownloadItemList downloadInfo = work.getDownloadInfo();
                if (downloadInfo != null) {
                    for (DownloadItem item : downloadInfo.getDownloadItems()) {
                        String prefix = ResUtils.getString(2131826319);
                        // Each label is a string resource, one space, then the item's type. For
                        // example, type T gives "<resource text> T", and the type is also kept as
                        // the model's second value.
                        String str = prefix + ' ' + item.getType();
                        // Items are split by their watermark flag. Each item lands in exactly one
                        // of the two lists, in download-item order.
                        if (item.getWaterMark()) {
                            detailPage.extraComponentModel.getWaterMarkItems().add(new ValmeDexDownloadInfoComponent.DownloadModel(str, item.getType()));
                        } else {
                            detailPage.extraComponentModel.getNoWaterMarkItems().add(new ValmeDexDownloadInfoComponent.DownloadModel(str, item.getType()));
                        }
                    }
                }
            }
            detailPage.extraComponentModel.setVisible(true);
            return;
        }
        // Without download items the actions are offered in a bottom popup
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
        View rootView = listener.rootView();
        if (PatchProxy.applyVoidThreeRefs(activity, workInfo, rootView, workUtil, ValmeDexWorkUtil.class, "13")) {
            return;
        }
        // Rows are added to the popup container in the order of the blocks below, so the cancel
        // row always comes last.
        PopupMenuHelper popup = new PopupMenuHelper(activity);
        String itemText = activity.getResources().getString(2131826386);
        DownloadWatermarkClickListener action = new DownloadWatermarkClickListener(activity, workInfo);
        // The row is added only when the hook does not report it handled. All three rows are
        // inflated from the same layout.
        if (!PatchProxy.applyVoidTwoRefs(itemText, action, popup, PopupMenuHelper.class, "2")) {
            View itemView = ViewInflater.inflate(popup.context, 2131558990);
            ((TextView) itemView.findViewById(R.id.valmedex_popup_item_name)).setText(itemText);
            itemView.setOnClickListener(new PopupItemClickWrapper(action, popup));
            popup.container.addView(itemView);
        }
        String iconItemText = activity.getResources().getString(2131826387);
        NoWatermarkDownloadListener iconAction = new NoWatermarkDownloadListener(activity, workInfo);
        // The second row also sets drawable 2131232773 on the layout's right icon and makes that
        // icon visible. The first row leaves the icon as the layout defines it.
        if (!PatchProxy.applyVoidObjectIntObject(PopupMenuHelper.class, "5", popup, iconItemText, 2131232773, iconAction)) {
            View itemView = ViewInflater.inflate(popup.context, 2131558990);
            ((TextView) itemView.findViewById(R.id.valmedex_popup_item_name)).setText(iconItemText);
            ImageView rightIcon = (ImageView) itemView.findViewById(R.id.valmedex_popup_item_right_icon);
            rightIcon.setImageResource(2131232773);
            rightIcon.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new PopupItemClickWrapper2(iconAction, popup));
            popup.container.addView(itemView);
        }
        if (!PatchProxy.applyVoid(popup, PopupMenuHelper.class, "7")) {
            // The cancel row clears its content background to transparent and gets a listener with
            // a null action.
            View cancelView = ViewInflater.inflate(popup.context, 2131558990);
            ((LinearLayout) cancelView.findViewById(R.id.rl_content))
                    .setBackground(new ColorDrawable(Color.TRANSPARENT));
            ((TextView) cancelView.findViewById(R.id.valmedex_popup_item_name))
                    .setText(popup.context.getResources().getString(R.string.cancel));
            popup.container.addView(cancelView);
            cancelView.setOnClickListener(new PopupItemClickListener(null, popup));
        }
        if (!PatchProxy.applyVoidOneRefs(rootView, popup, PopupMenuHelper.class, "9")) {
            // Shown at the bottom of the listener's root view with zero x and y offsets.
            popup.popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

}
