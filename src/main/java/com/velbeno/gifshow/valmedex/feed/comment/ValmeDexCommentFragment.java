package com.velbeno.gifshow.valmedex.feed.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * The comment tab of a feed work's comment panel (CommentClickListener opens it with the work
 * under "itemData"). It keeps the work and shows an empty page.
 */
public final class ValmeDexCommentFragment extends Fragment {
    @Nullable
    public ValmeDexSkitWorkMixData itemData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Object data = arguments != null ? arguments.getSerializable("itemData") : null;
        itemData = data instanceof ValmeDexSkitWorkMixData ? (ValmeDexSkitWorkMixData) data : null;
        return new FrameLayout(inflater.getContext());
    }
}
