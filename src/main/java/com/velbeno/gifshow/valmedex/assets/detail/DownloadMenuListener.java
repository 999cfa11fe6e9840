/*
 * Handles the download action on the work detail page, choosing one of two UI paths from the
 * current work's download list. When the list is empty, it builds a bottom context popup with two
 * items and a cancel button, anchored to the page's root view. Each item is bound to its own
 * download click listener, wrapped together with the popup. Otherwise it rebuilds the watermark
 * and no-watermark lists on the view model's feature model from the download items and marks that
 * model visible. Nothing happens when there is no current work.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.valmedex.assets.detail.component.ValmeDexDownloadInfoComponent;
import layout.LayoutInflaterUtil;
import app.util.AndroidUtils;
import app.valmedex.widget.ContextMenuPopup;
import app.valmedex.widget.ItemClickWrapper;
import app.valmedex.widget.PopupClickWrapper;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import app.bramevio.ValmeDexWorkUtil;
import app.bramevio.NoWatermarkDownloadListener;
import app.bramevio.DownloadWatermarkClickListener;

import valmedex.model.DownloadItem;
import valmedex.model.DownloadList;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Holds references to the view model, fragment and component page; each accept call reads the
 * current work afresh from the view model rather than caching it.
 */
public final class DownloadMenuListener<T> implements FenmeRexModel.OneArgAction {
    public final ValmeDexWorkDetailFragment fragment;
    public final DalriNorPageViewModel page;
    public final ValmeDexWorkDetailFragment.ValmeDexWorkDetailPage componentPage;
    @Override
    public void accept(Object arg) {
        ((Number) arg).intValue();
        ValmeDexWorkItem work = this.page.getCurrentWork();
        if (work != null) {
            DalriNorPageViewModel vm = this.page;
            Fragment fragment = this.fragment;
            FenmeRexPage componentPage = this.componentPage;
            DownloadList downloadDetail = work.getDownloadInfo();
            // The work is read once above; the popup path uses that snapshot, while the other path
            // reads the current work again from the view model.
            if (downloadDetail.getDownloadItems().isEmpty()) {
                // No download items: offer a popup with the two save options
                FragmentActivity activity = fragment.getActivity();
                // A fragment that is not attached returns no activity, so the popup is skipped
                // without any other effect.
                if (activity != null) {
                    ValmeDexWorkUtil workUtil = ValmeDexWorkUtil.INSTANCE;
                    View rootView = componentPage.rootView();
                    // These Kotlin checks throw NullPointerException if the activity, work or root
                    // view is null, before any popup view is built.
                    Objects.requireNonNull(workUtil);
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(work, "workInfo");
                    Intrinsics.checkNotNullParameter(rootView, "rootView");
                    ContextMenuPopup popup = new ContextMenuPopup(activity);
                    String withWatermarkText = activity.getResources().getString(2131825568);
                    Intrinsics.checkNotNullExpressionValue(withWatermarkText, "getString(...)");
                    DownloadWatermarkClickListener withWatermarkListener = new DownloadWatermarkClickListener(activity, work);
                    Intrinsics.checkNotNullParameter(withWatermarkText, "text");
                    // Both items inflate the same item layout into the popup's context and put
                    // their label on its name text view.
                    View withWatermarkItem = LayoutInflaterUtil.inflate(popup.context, 2131558864);
                    ((TextView) withWatermarkItem.findViewById(R.id.valmedex_popup_item_name)).setText(withWatermarkText);
                    withWatermarkItem.setOnClickListener(new ItemClickWrapper(withWatermarkListener, popup));
                    popup.itemContainer.addView(withWatermarkItem);
                    String noWatermarkText = activity.getResources().getString(2131825569);
                    Intrinsics.checkNotNullExpressionValue(noWatermarkText, "getString(...)");
                    NoWatermarkDownloadListener noWatermarkListener = new NoWatermarkDownloadListener(activity, work);
                    Intrinsics.checkNotNullParameter(noWatermarkText, "text");
                    View noWatermarkItem = LayoutInflaterUtil.inflate(popup.context, 2131558864);
                    ((TextView) noWatermarkItem.findViewById(R.id.valmedex_popup_item_name)).setText(noWatermarkText);
                    // Only the second item gets the right icon, which is made visible here.
                    ImageView rightIcon = (ImageView) noWatermarkItem.findViewById(R.id.valmedex_popup_item_right_icon);
                    rightIcon.setImageResource(2131232460);
                    rightIcon.setVisibility(View.VISIBLE);
                    noWatermarkItem.setOnClickListener(new PopupClickWrapper(noWatermarkListener, popup));
                    popup.itemContainer.addView(noWatermarkItem);
                    // Both items and the cancel button are added before showAtBottom anchors the
                    // popup to the root view.
                    popup.addCancelButton();
                    popup.showAtBottom(rootView);
                }
            } else {
                // Both lists are cleared first so that repeated taps rebuild them instead of
                // appending duplicate entries.
                vm.featureModel.getNoWaterMarkList().clear();
                vm.featureModel.getWaterMarkList().clear();
                ValmeDexWorkItem currentWork = vm.getCurrentWork();
                if (currentWork != null) {
                    DownloadList downList = currentWork.getDownloadInfo();
                    if (downList != null) {
                        Iterable elements = downList.getDownloadItems();
                        for (Object element : elements) {
                            DownloadItem item = (DownloadItem) element;
                            // Each label is the save string, a space and the item type, so an item
                            // of type mp4 gets the save text plus " mp4"; the type is also kept as
                            // the model's second value.
                            String saveTv = AndroidUtils.getString(2131825506);
                            // The watermark flag alone decides which list receives the entry, so
                            // no item lands in both.
                            if (item.getWaterMark()) {
                                vm.featureModel.getWaterMarkList().add(new ValmeDexDownloadInfoComponent.DownloadModel(saveTv + ' ' + item.getType(), item.getType()));
                            } else {
                                vm.featureModel.getNoWaterMarkList().add(new ValmeDexDownloadInfoComponent.DownloadModel(saveTv + ' ' + item.getType(), item.getType()));
                            }
                        }
                    }
                }
                // Visibility is set only after both lists are filled, and it is still set when the
                // current work or its list is null, which leaves both lists empty.
                vm.featureModel.setVisible(true);
            }
        }
        return;
    }

    public DownloadMenuListener(DalriNorPageViewModel page, ValmeDexWorkDetailFragment fragment, ValmeDexWorkDetailFragment.ValmeDexWorkDetailPage componentPage) {
        this.page = page;
        this.fragment = fragment;
        this.componentPage = componentPage;
    }

}
