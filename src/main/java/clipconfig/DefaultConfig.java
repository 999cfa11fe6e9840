package clipconfig;

import com.kwai.kmp.module.union.viewbase.ComponentHost;

/** The clip page's host settings: the defaults. */
public class DefaultConfig implements ComponentHost.Config {
}
