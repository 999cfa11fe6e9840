/*
 * Shows a multi-choice list of named options that arrives in the "select_data" extra and reports
 * the chosen names back as one comma-joined string. onCreate builds a header entry plus one icon
 * entry per option, with preselected ones moved to the top. It also builds a parallel list of
 * names and hands both to a TestConfigListFragment that fills the content area. The search box
 * uses that name list to find entries. finish reads selectedOptions, which onCreate points at the
 * incoming preselected list, and puts the joined names in "result_data".
 */
package com.kwai.framework.testconfig.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.exception.SwipeLayoutFactory;
import app.model5.NamedValue;
import app.testconfig.DebugOptionPage;
import app.testconfig.MultiSelectClickHandler;

import com.velbeno.gifshow.activity.GifshowActivity;

import ui.entry.EmptyEntryConfig;
import ui.entry.IconEntryConfig;
import ui.entry.IconEntryModel;

import ui.entry.core.EntryClickHandler;
import settings.EntryConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import util.CollectionUtils;

public class DebugOptionMultiSelectActivity extends GifshowActivity {
    public MultiSelectData selectData;
    public TestConfigListFragment listFragment;
    /**
     * onCreate replaces this with the list from the intent, and finish joins whatever names this
     * list holds when the activity closes.
     */
    public List<NamedValue> selectedOptions = new ArrayList<>();
    public final EntryClickHandler callback = new MultiSelectClickHandler(this);
    public static List<String> names = CollectionUtils.newList();
    public static String emptyText = "";

    /**
     * Serializable payload carried in the "select_data" extra; mOptions holds every choice, and
     * mSelectedOption holds the preselected ones, which are matched to choices by mValue, not by
     * name.
     */
    public static class MultiSelectData implements Serializable {
        public static final long serialVersionUID = 6763746291354698072L;
        public String mKey;
        public List<NamedValue> mOptions;
        public List<NamedValue> mSelectedOption;
        public String mSubTitle;
        public String mTitle;
    }

    @Override
    public String getUrl() {
        TestConfigListFragment testConfigListFragment = this.listFragment;
        // Returns an empty string until onCreate has created the fragment.
        return testConfigListFragment == null ? "" : testConfigListFragment.getUrl();
    }

    @Override
    public void finish() {
        // The result intent is always sent, and "result_data" is left out only when
        // selectedOptions is null.
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        List<NamedValue> list = this.selectedOptions;
        if (list != null) {
            // Names go in list order with commas only between them: A, B, C gives "A,B,C", and an
            // empty list gives an empty string.
            for (int i = 0; i < this.selectedOptions.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                    sb.append(this.selectedOptions.get(i).mName);
                } else {
                    sb.append(this.selectedOptions.get(i).mName);
                }
            }
            intent.putExtra("result_data", sb.toString());
        }
        // RESULT_OK is reported whether or not anything was chosen.
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SwipeLayoutFactory.createSwipeLayout(this);
        Intent intent = getIntent();
        // The extra is required; without it selectData is null and the next line throws a
        // NullPointerException.
        selectData = (MultiSelectData) intent.getSerializableExtra("select_data");
        // Shares the same list object as the incoming data, so changes made through
        // selectedOptions also show in selectData.mSelectedOption.
        this.selectedOptions = selectData.mSelectedOption;
        LinkedList<EntryConfig> entryList = new LinkedList<>();
        // Names kept in the same order as the entries after the header, so name i belongs to entry
        // i+1.
        LinkedList<String> linkedList = new LinkedList<>();
        // Header placeholder at index 0; every option entry sits one position after its name.
        entryList.add(new EmptyEntryConfig());
        for (NamedValue namedValue : selectData.mOptions) {
            // A linear scan marks the option as selected when any preselected value has the same
            // mValue.
            int i = namedValue.mValue;
            List<NamedValue> list = selectData.mSelectedOption;
            boolean z = false;
            int i2 = 0;
            while (true) {
                if (i2 >= list.size()) {
                    break;
                } else if (i == list.get(i2).mValue) {
                    z = true;
                    break;
                } else {
                    i2++;
                }
            }
            EntryClickHandler clickHandler = this.callback;
            IconEntryConfig entryConfig = new DebugOptionPage.Holder().instance;
            IconEntryModel entryModel = new IconEntryModel();
            entryConfig.model = entryModel;
            entryModel.title = namedValue.mName;
            entryModel.guideInfo = namedValue;
            entryModel.selected = z;
            entryModel.iconRes = 2131233031;
            entryConfig.clickHandler = clickHandler;
            // Selected options are listed right after the header entry
            if (z) {
                // Inserting at index 1 reverses the order of the selected options: A(selected), B,
                // C(selected) gives header, C, A, B and names C, A, B, so the two lists stay
                // parallel.
                entryList.add(1, entryConfig);
                linkedList.addFirst(namedValue.mName);
            } else {
                entryList.add(entryConfig);
                linkedList.add(namedValue.mName);
            }
        }
        TestConfigListFragment testConfigListFragment = new TestConfigListFragment();
        testConfigListFragment.setEntries(entryList);
        MultiSelectData multiSelectData = selectData;
        testConfigListFragment.setTitle(multiSelectData != null ? multiSelectData.mTitle : null);
        testConfigListFragment.setSelectedNames(linkedList);
        this.listFragment = testConfigListFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, this.listFragment);
        // This commit is allowed even after the state is saved, but the transaction may be lost if
        // the state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
