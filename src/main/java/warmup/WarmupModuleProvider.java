package warmup;

import com.kwai.framework.init.InitModule;

import plugin.BaseLifecycleCallback;

/**
 * Plugin entry that hands app startup its warmup InitModule.
 */
public interface WarmupModuleProvider extends BaseLifecycleCallback {

    InitModule createInitModule();
}
