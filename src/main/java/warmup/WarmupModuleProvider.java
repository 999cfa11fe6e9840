/*
 * Lifecycle callback that can also create the init module for warmup.
 */
package warmup;

import com.kwai.framework.init.InitModule;

import app.lifecycle.BaseLifecycleCallback;

public interface WarmupModuleProvider extends BaseLifecycleCallback {

    InitModule createInitModule();
}
