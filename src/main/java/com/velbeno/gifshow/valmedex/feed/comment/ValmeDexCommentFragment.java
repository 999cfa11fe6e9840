package com.velbeno.gifshow.valmedex.feed.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.feed.comment.presenter.ValmedexCommentDisplayPresenter;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

/**
 * The comment tab of a feed work's comment panel (CommentClickListener opens it with the work
 * under "itemData"): the work's comment list, its states and the bottom input, run by
 * ValmedexCommentDisplayPresenter.
 */
public final class ValmeDexCommentFragment extends Fragment {
    @Nullable
    public ValmeDexSkitWorkMixData itemData;
    @Nullable
    public ValmedexCommentDisplayPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Object data = arguments != null ? arguments.getSerializable("itemData") : null;
        itemData = data instanceof ValmeDexSkitWorkMixData ? (ValmeDexSkitWorkMixData) data : null;
        return inflater.inflate(R.layout.valmedex_comment_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (itemData != null) {
            presenter = new ValmedexCommentDisplayPresenter(itemData);
            presenter.create(view);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }
}
