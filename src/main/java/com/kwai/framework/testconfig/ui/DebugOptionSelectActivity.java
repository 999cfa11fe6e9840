/*
 * Shows a single-choice list of named options from the "select_data" extra and returns the current
 * choice as "result_data". onCreate adds a header entry and then one icon entry per option in the
 * given order. It marks the option whose mValue matches the preselected one and puts the list into
 * a TestConfigListFragment in the content area, with a parallel name list for search. finish
 * reports selectedOption, which onCreate sets to the preselected value.
 */
package com.kwai.framework.testconfig.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.exception.SwipeLayoutFactory;
import app.model5.NamedValue;
import app.testconfig.SingleSelectClickHandler;

import com.velbeno.gifshow.activity.GifshowActivity;

import ui.entry.EmptyEntryConfig;
import ui.entry.IconEntryConfig;
import ui.entry.IconEntryModel;

import ui.entry.core.EntryClickHandler;
import settings.EntryConfig;
import entry.SelectData;

import java.util.ArrayList;

public class DebugOptionSelectActivity extends GifshowActivity {
    public static final int defaultIndex = 0;
    /**
     * Starts as the preselected option, and finish returns whatever it holds at that time.
     */
    public NamedValue selectedOption;
    public SelectData selectData;
    public TestConfigListFragment listFragment;
    public final EntryClickHandler callback = new SingleSelectClickHandler(this);

    @Override
    public void finish() {
        Intent intent = new Intent();
        NamedValue namedValue = this.selectedOption;
        // When it is null, RESULT_OK is still sent, but without a "result_data" extra.
        if (namedValue != null) {
            intent.putExtra("result_data", namedValue);
        }
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public String getUrl() {
        TestConfigListFragment testConfigListFragment = this.listFragment;
        return testConfigListFragment == null ? "" : testConfigListFragment.getUrl();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SwipeLayoutFactory.createSwipeLayout(this);
        Intent intent = getIntent();
        this.selectData = (SelectData) intent.getSerializableExtra("select_data");
        // The extra is required, and mSelectedOption must be non-null whenever there are options,
        // because the comparison below dereferences it.
        this.selectedOption = this.selectData.mSelectedOption;
        ArrayList<EntryConfig> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList.add(new EmptyEntryConfig());
        for (NamedValue namedValue : this.selectData.mSelectOptions) {
            boolean z = false;
            // Matching is by mValue alone, so options with the same value would all be marked
            // selected.
            if (this.selectData.mSelectedOption.mValue == namedValue.mValue) {
                z = true;
            }
            EntryClickHandler clickHandler = this.callback;
            IconEntryConfig entryConfig = new IconEntryConfig.Holder().instance;
            IconEntryModel entryModel = new IconEntryModel();
            entryConfig.model = entryModel;
            entryModel.title = namedValue.mName;
            entryModel.guideInfo = namedValue;
            entryModel.selected = z;
            entryModel.iconRes = 2131233031;
            entryConfig.clickHandler = clickHandler;
            // Entries keep their input order, so name i in arrayList2 belongs to entry i+1, after
            // the header.
            arrayList.add(entryConfig);
            arrayList2.add(namedValue.mName);
        }
        TestConfigListFragment testConfigListFragment = new TestConfigListFragment();
        testConfigListFragment.setEntries(arrayList);
        SelectData data = this.selectData;
        testConfigListFragment.setTitle(data != null ? data.mTitle : null);
        testConfigListFragment.setSelectedNames(arrayList2);
        this.listFragment = testConfigListFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, this.listFragment);
        transaction.commitAllowingStateLoss();
    }
}
