package app.testconfig;

import com.kwai.kling.R;

import ui.entry.IconEntryConfig;

public class DebugOptionPage extends IconEntryConfig {
    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_entry_group;
    }
    
    /**
     * Holds only a fresh page instance and defines no setters of its own.
     */
    public static class Builder {
        public DebugOptionPage page = new DebugOptionPage();
    }
}
