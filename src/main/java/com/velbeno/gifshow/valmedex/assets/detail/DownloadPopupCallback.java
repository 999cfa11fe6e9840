/*
 * Reacts to a download request on the work detail page for the work currently shown. When that
 * work has download items, it rebuilds the page view model's download panel. Each item goes into
 * either the watermark or the no-watermark option list, and then the panel is made visible.
 * Otherwise it builds a two-row popup menu on the hosting activity, one row for a watermarked
 * download and one for a download without watermark, and shows it against the page's root view.
 * Nothing happens when there is no current work, and the popup path also needs the fragment to be
 * attached to an activity.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import inflater.ViewInflater;

import valmedex.model.DownloadItem;
import valmedex.model.DownloadItemList;

import app.valmedex.ui.PopupItemClickWrapper;
import app.valmedex.ui.PopupItemClickWrapper2;
import app.valmedex.ui.PopupMenuHelper;

import app.helper.ResUtils;

import app.bramevio.DownloadWatermarkClickListener;
import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.NoWatermarkDownloadListener;

/**
 * Keeps the page view model, the fragment and its page so they can be read at call time; each
 * accept call works on whatever work is current at that moment.
 */
public final class DownloadPopupCallback<T> implements FenmeRexModel.Consumer {
    public final ValmeDexWorkDetailFragment.Page2 listener;
    public final DalriNorPageViewModel page;
    public final ValmeDexWorkDetailFragment fragment;

    public DownloadPopupCallback(DalriNorPageViewModel pageViewModel, ValmeDexWorkDetailFragment valmeDexWorkDetailFragment, ValmeDexWorkDetailFragment.Page2 page2) {
        this.page = pageViewModel;
        this.fragment = valmeDexWorkDetailFragment;
        this.listener = page2;
    }

    @Override
    public void accept(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException. Its int value is
        // only handed to PatchProxy, which may take over the call, and then nothing below runs.
        if (PatchProxy.applyVoidInt(DownloadPopupCallback.class, "1", this, ((Number) obj).intValue())) {
            return;
        }
        ValmeDexWorkItem currentWork = this.page.getCurrentWork();
        if (currentWork != null) {
            DalriNorPageViewModel pageViewModel = this.page;
            Fragment fragment = this.fragment;
            ValmeDexWorkDetailFragment.Page2 page2 = this.listener;
            // A non-empty item list selects the panel path and returns, so the popup is never
            // built for such a work.
            if (!currentWork.getDownloadInfo().getDownloadItems().isEmpty()) {
                // Fill the download panel with the work's options, split by watermark
                if (!PatchProxy.applyVoid(pageViewModel, DalriNorPageViewModel.class, "19")) {
                    // Both lists are cleared before refilling, so repeated requests do not stack
                    // duplicate options.
                    pageViewModel.downloadPanel.getNoWatermarkOptions().clear();
                    pageViewModel.downloadPanel.getWatermarkOptions().clear();
                    ValmeDexWorkItem work = pageViewModel.getCurrentWork();
                    if (work != null) {
                        DownloadItemList downloadInfo = work.getDownloadInfo();
                        if (downloadInfo != null) {
                            for (DownloadItem item : downloadInfo.getDownloadItems()) {
                                // Each option's label is this resource string, a space and the
                                // item's type, and its value is the type itself. For example, two
                                // items, one with a watermark and one without, give one option in
                                // each list.
                                String label = ResUtils.getString(2131826162);
                                if (item.getWaterMark()) {
                                    pageViewModel.downloadPanel.getWatermarkOptions().add(new ValmeDexDownloadInfoComponent.DownloadOption(label + " " + item.getType(), item.getType()));
                                    continue;
                                }
                                pageViewModel.downloadPanel.getNoWatermarkOptions().add(new ValmeDexDownloadInfoComponent.DownloadOption(label + " " + item.getType(), item.getType()));
                            }
                        }
                    }
                    // The panel is shown even when the re-read work or its download info is null,
                    // in which case both lists stay empty.
                    pageViewModel.downloadPanel.setPanelVisible(true);
                }
                return;
            }
            // getActivity returns null once the fragment is detached, and then no popup is built.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
                View rootView = page2.rootView();
                // No download items: offer the two download choices in a popup menu
                if (!PatchProxy.applyVoidThreeRefs(activity, currentWork, rootView, workUtil, ValmeDexWorkUtil.class, "13")) {
                    PopupMenuHelper popupMenu = new PopupMenuHelper(activity);
                    String watermarkText = activity.getResources().getString(2131826229);
                    DownloadWatermarkClickListener watermarkListener = new DownloadWatermarkClickListener(activity, currentWork);
                    if (!PatchProxy.applyVoidTwoRefs(watermarkText, watermarkListener, popupMenu, PopupMenuHelper.class, "2")) {
                        // Both rows are inflated from the same row layout, and the label is
                        // written into the row's name text view.
                        View itemView = ViewInflater.inflate(popupMenu.context, 2131558991);
                        ((TextView) itemView.findViewById(R.id.valmedex_popup_item_name)).setText(watermarkText);
                        itemView.setOnClickListener(new PopupItemClickWrapper(watermarkListener, popupMenu));
                        popupMenu.container.addView(itemView);
                    }
                    String noWatermarkText = activity.getResources().getString(2131826230);
                    NoWatermarkDownloadListener noWatermarkListener = new NoWatermarkDownloadListener(activity, currentWork);
                    // Only this second row sets and reveals the right-hand icon; the first row
                    // leaves that icon as its layout defines it.
                    if (!PatchProxy.applyVoidObjectIntObject(PopupMenuHelper.class, "5", popupMenu, noWatermarkText, 2131232773, noWatermarkListener)) {
                        View itemView = ViewInflater.inflate(popupMenu.context, 2131558991);
                        ((TextView) itemView.findViewById(R.id.valmedex_popup_item_name)).setText(noWatermarkText);
                        ImageView rightIcon = (ImageView) itemView.findViewById(R.id.valmedex_popup_item_right_icon);
                        rightIcon.setImageResource(2131232773);
                        rightIcon.setVisibility(View.VISIBLE);
                        itemView.setOnClickListener(new PopupItemClickWrapper2(noWatermarkListener, popupMenu));
                        popupMenu.container.addView(itemView);
                    }
                    // Rows are added to the container before build and show, so both are present
                    // when the menu opens.
                    popupMenu.build();
                    popupMenu.show(rootView);
                }
            }
        }
    }
}
