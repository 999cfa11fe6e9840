/*
 * Declares a lifecycle callback that also supplies the InitConfig used for initialization.
 */
package app.init.provider;

import com.kwai.framework.init.InitConfig;

import app.lifecycle.BaseLifecycleCallback;

public interface InitProvider extends BaseLifecycleCallback {
    InitConfig getInitConfig();
}
