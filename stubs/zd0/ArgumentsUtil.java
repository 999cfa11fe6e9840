// Stands in for the KCube tab framework's arguments helper (the framework is not in the tree): a
// tab fragment's config is kept in its arguments.
package zd0;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ce0.TabConfig;

public final class ArgumentsUtil {

    public static final String KEY_TAB_CONFIG = "kcube_tab_config";

    private ArgumentsUtil() {
    }

    public static Bundle argumentsOf(TabConfig config) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_TAB_CONFIG, config);
        return arguments;
    }

    /** The tab config of a tab fragment; null when its arguments hold none. */
    public static TabConfig tabConfigOf(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        return arguments == null ? null : (TabConfig) arguments.getSerializable(KEY_TAB_CONFIG);
    }
}
