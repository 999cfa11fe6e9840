/*
 * Entry list fragment with an autocomplete search box and a container for picked items. It
 * inflates test_config_fragment, binds the search field and the selectedWrapper container, and
 * feeds selectedNames to the search adapter. Picks from the dropdown go to
 * TestConfigItemClickListener. setSelectedNames must be called before the view is created, because
 * onViewCreated hands that list to the adapter.
 */
package com.kwai.framework.testconfig.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.velbeno.gifshow.settings.holder.EntryListFragment;

import java.util.List;

import androidx.annotation.NonNull;

public class TestConfigListFragment extends EntryListFragment {
    public static final int defaultIndex = 0;
    public AutoCompleteTextView searchEditText;
    public LinearLayout selectedWrapper;
    /**
     * Parallel to the entries after the header: name i labels entry i+1. The list serves both for
     * autocomplete suggestions and for the lookup from name to entry index.
     */
    public List<String> selectedNames;

    public EntryListFragment setSelectedNames(List<String> list) {
        this.selectedNames = list;
        return this;
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.searchEditText = (AutoCompleteTextView) view.findViewById(R.id.search_edit_text);
        this.selectedWrapper = (LinearLayout) view.findViewById(R.id.selected_wrapper);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter takes this list when the view is created, so the list must already be set
        // here.
        this.searchEditText.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, this.selectedNames));
        this.searchEditText.setOnItemClickListener(new TestConfigItemClickListener(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        return inflateView(layoutInflater, R.layout.test_config_fragment, viewGroup, false);
    }
}
