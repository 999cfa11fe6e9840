/*
 * Lifecycle callback contract with a prepare step and an InitModule factory.
 */
package cookie;

import com.kwai.framework.init.InitModule;

import app.lifecycle.BaseLifecycleCallback;

public interface CookieInitPlugin extends BaseLifecycleCallback {

  void prepare();

  InitModule createInitPlugin();
}
