/*
 * Entry-page configuration whose layout is fragment_entry_group; each Holder creates its own page
 * instance when the Holder is constructed.
 */
package app.testconfig;

import com.kwai.kling.R;

import ui.entry.IconEntryConfig;

public class DebugOptionPage extends IconEntryConfig {
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_entry_group;
    }
    
    public static class Holder {
        public DebugOptionPage instance = new DebugOptionPage();
    }
}
