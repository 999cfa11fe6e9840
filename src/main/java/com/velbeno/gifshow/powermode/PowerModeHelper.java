package com.velbeno.gifshow.powermode;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import app.context.AppContextHolder;

/**
 * The device's power state: how hot it runs and whether battery saver is on. The state id has
 * four digits: 1, 0, the thermal status (0 none to 6 shutdown) and 1 or 0 for battery saver.
 */
public final class PowerModeHelper {

  /** One reading of the power state. */
  public static final class PowerState {
    public final int mStateId;

    public PowerState(int stateId) {
      this.mStateId = stateId;
    }
  }

  private static final PowerModeHelper INSTANCE = new PowerModeHelper();

  /** The state as of the last getInstance. */
  public PowerState currentState = new PowerState(1000);

  private PowerModeHelper() {}

  public static PowerModeHelper getInstance() {
    INSTANCE.refresh();
    return INSTANCE;
  }

  /** The state id as text. */
  public String getThermalStatus() {
    return String.valueOf(currentState.mStateId);
  }

  private void refresh() {
    Context context = AppContextHolder.getContext();
    PowerManager manager = context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    int thermal = 0;
    boolean saver = false;
    if (manager != null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        thermal = Math.min(Math.max(manager.getCurrentThermalStatus(), 0), 9);
      }
      saver = manager.isPowerSaveMode();
    }
    currentState = new PowerState(1000 + thermal * 10 + (saver ? 1 : 0));
  }
}
