/*
 * A process-wide singleton, created lazily through a holder class, that answers switch lookups by
 * forwarding them to a pluggable delegate. When no delegate is set, a lookup logs the key and
 * returns the given default.
 */
package app.core3;

import java.lang.reflect.Type;

import logging.Log2;

public class SwitchManager {

  public SwitchDelegate delegate;

  public static final class InstanceHolder {
    public static final SwitchManager INSTANCE = new SwitchManager();
  }

  public static SwitchManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return fetchValue(null, key, boolean.class, defaultValue);
  }

  public <T> T getValue(String key, Type type, T defaultValue) {
    return fetchValue(null, key, type, defaultValue);
  }

  public boolean getBooleanByCode(int code, String key, boolean defaultValue) {
    // The field is read once into a local so that the null check and the call use the same
    // delegate even if the field is replaced meanwhile.
    SwitchDelegate delegate = this.delegate;
    if (delegate == null) {
      Log2.log("ReactNative", "ReactSwitchManager has no delegate when fetching " + key);
      return defaultValue;
    }
    return delegate.getBoolean(code, key, defaultValue);
  }

  public <T> T fetchValue(String module, String key, Type type, T defaultValue) {
    SwitchDelegate delegate = this.delegate;
    if (delegate == null) {
      Log2.log("ReactNative", "ReactSwitchManager has no delegate when fetching " + key);
      return defaultValue;
    }
    return delegate.getValue(module, key, type, defaultValue);
  }
}
