/*
 * Handles a pick from the search box's autocomplete dropdown. It looks up the picked name in the
 * fragment's selectedNames and maps it to the matching entry, allowing for the header. It then
 * inflates that entry's layout into selectedWrapper with the name shown, attaches a
 * TestConfigClickListener for that entry index, and clicks the new view at once so the entry's
 * handler runs.
 */
package com.kwai.framework.testconfig.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.testconfig.TestConfigClickListener;

import com.kwai.kling.R;

import java.util.Objects;

public final class TestConfigItemClickListener implements AdapterView.OnItemClickListener {
    public final TestConfigListFragment fragment;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        TestConfigListFragment testConfigListFragment = this.fragment;
        int defaultIndex = TestConfigListFragment.defaultIndex;
        // Throws at once if the listener was built without a fragment.
        Objects.requireNonNull(testConfigListFragment);
        String str = (String) adapterView.getItemAtPosition(i);
        // Entry 0 is the header, so name positions are shifted by one
        int indexOf = testConfigListFragment.selectedNames.indexOf(str) + 1;
        // A name that is not found gives -1 + 1 = 0, the header entry; duplicate names always
        // resolve to the first match.
        View itemView = testConfigListFragment.inflateView(LayoutInflater.from(testConfigListFragment.getContext()), testConfigListFragment.entryConfigs.get(indexOf).getLayoutResId(), testConfigListFragment.selectedWrapper, false);
        ((TextView) itemView.findViewById(R.id.entry_text)).setText(str);
        itemView.setOnClickListener(new TestConfigClickListener(testConfigListFragment, indexOf));
        testConfigListFragment.selectedWrapper.addView(itemView);
        // Each pick adds another view to selectedWrapper, and nothing here removes earlier ones.
        itemView.performClick();
    }

    public TestConfigItemClickListener(TestConfigListFragment testConfigListFragment) {
        this.fragment = testConfigListFragment;
    }
}
