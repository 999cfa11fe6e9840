package com.velbeno.gifshow.valmedex.home.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.valmedex.home.ValmeDexNavigator;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * Opens the feed for an exposed list item, then records which primary-list index the feed should
 * start at.
 */
public final class HomeListExposureListener<DATA1, DATA2>
        implements FenmeRexModel.DataPairAction<Integer, View> {
    public final ValmeDexHomeListFragment fragment;
    public final ValmeDexHomeListViewModel viewModel;
    public final Ref.ObjectRef<String> pageRef;

    public HomeListExposureListener(ValmeDexHomeListFragment fragment, ValmeDexHomeListViewModel viewModel,
                                    Ref.ObjectRef<String> pageRef) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.pageRef = pageRef;
    }

    @Override
    public void onExposure(@NonNull Integer selectedPos, @NonNull View view) {
        // The tag is a fixed prefix plus the fragment's current index value, so index 2 gives
        // "ValmeDexHomeListFragment2". The same tag is used for tracking and for the feed.
        String tag = "ValmeDexHomeListFragment" + fragment.indexData.getValue();
        fragment.setTrackTabName(tag);
        ValmeDexNavigator.INSTANCE.openFeedWithViewModel(
                fragment.getHostContext(),
                tag,
                viewModel.getClass(),
                pageRef.element,
                view,
                true
        );

        // 设置需要跳转至二级页的位置
        MutableLiveData<Integer> indexData = viewModel.getPrimaryState().getSelectedIndex();
        // If the secondary item is not in the primary list, indexOf gives -1 and that becomes the
        // selected index. A position past the end of the secondary list is stored as it is.
        ArrayList<ValmeDexSkitWorkMixData> primary = viewModel.getPrimaryState().getItems();
        ArrayList<ValmeDexSkitWorkMixData> secondary = viewModel.getSecondaryState().getItems();
        // Map the position in the secondary list onto the primary list when both lists have items
        indexData.setValue(secondary != null && !secondary.isEmpty() && primary != null && !primary.isEmpty()
                && selectedPos < secondary.size() ? primary.indexOf(secondary.get(selectedPos)) : selectedPos);
    }
}
