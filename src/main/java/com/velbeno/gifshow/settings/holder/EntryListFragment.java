package com.velbeno.gifshow.settings.holder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import kcmp.tag.TagEntry;

import settings.EntryConfig;

/**
 * A settings list page: a title bar over the entries, one row each in entryContainer. A row is
 * its entry's layout, bound by the entry's presenter (the entry's model injected as
 * "entry_model"); a tap on it goes to the entry's onClick, and an entry that is not visible
 * keeps its row hidden, so that row i stays entry i.
 */
public class EntryListFragment extends BaseFragment {
    public View rootView;
    public ViewGroup entryContainer;
    public TextView titleView;
    public List<EntryConfig> entryConfigs = new ArrayList<>();
    public CharSequence title;
    public int titleRes;

    @SuppressWarnings("unchecked")
    public EntryListFragment setEntries(List<? extends EntryConfig> entries) {
        this.entryConfigs = (List<EntryConfig>) entries;
        return this;
    }

    public EntryListFragment setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public EntryListFragment setTitleRes(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public View inflateView(LayoutInflater inflater, int layoutRes, ViewGroup parent, boolean attach) {
        return inflater.inflate(layoutRes, parent, attach);
    }

    /** Finds the page's views; a subclass with a layout of its own finds its own views too. */
    public void doBindView(View view) {
        rootView = view;
        entryContainer = view.findViewById(R.id.entry_container);
        titleView = view.findViewById(R.id.entry_list_title);
        View back = view.findViewById(R.id.entry_list_back);
        if (back != null) {
            back.setOnClickListener(v -> requireActivity().onBackPressed());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, R.layout.entry_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doBindView(view);
        if (titleView != null) {
            if (title != null) {
                titleView.setText(title);
            } else if (titleRes != 0) {
                titleView.setText(titleRes);
            }
        }
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (EntryConfig config : entryConfigs) {
            View row = inflateView(inflater, config.getLayoutResId(), entryContainer, false);
            PresenterV2 presenter = config.getPresenter();
            if (presenter != null) {
                presenter.create(row);
                presenter.bind(new TagEntry("entry_model", config.getEntryModel()),
                        new TagEntry("show_entry_holder_spliter", Boolean.FALSE));
            }
            row.setVisibility(config.isVisible() ? View.VISIBLE : View.GONE);
            row.setOnClickListener(config::onClick);
            entryContainer.addView(row);
        }
    }
}
