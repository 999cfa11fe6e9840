/*
 * Settings implementation that supports nothing. Every query answers false or null, and loadPlugin
 * ignores its argument.
 */
package app.support;

import app.settings.SettingState;
import app.settings.SettingType;
import app.settings.Settings;

import java.util.List;

public class StubSettings implements Settings {
  @Override
  public boolean supports(SettingType type) {
    return false;
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public Integer getCurrentValue() {
    return null;
  }

  @Override
  public boolean hasVariation(String variationType) {
    return false;
  }

  @Override
  public boolean hasResource(int resId) {
    return false;
  }

  @Override
  public List<SettingType> getTypes() {
    // Returns null rather than an empty list, so callers iterating the types must check for null
    // first.
    return null;
  }

  @Override
  public void loadPlugin(String pluginName) {}

  @Override
  public boolean isFontColorChanged(int currentFontColor, int preFontColor) {
    return false;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean apply(SettingType type) {
    // Nothing is applied, and the result is false for every type.
    return false;
  }

  @Override
  public SettingState getState() {
    return null;
  }

  @Override
  public SettingType getCurrentType() {
    return null;
  }
}
