package app.core3;

import java.lang.reflect.Type;

/**
 * Where SwitchManager reads switch values once one is set.
 */
public interface SwitchDelegate {
  boolean getBoolean(int code, String key, boolean defaultValue);

  <T> T getValue(String module, String key, Type type, T defaultValue);
}
