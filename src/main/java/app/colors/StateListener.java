package app.colors;

import app.listeners.StateChangeListener;

public class StateListener implements StateChangeListener {
  public int state = 1;

  // Only the first accepted change replaces the initial state.
  @Override
  public void onStateChanged(String name, int value, boolean accepted, String detail) {
    // Accepting value 1 keeps state at 1, so a later accepted change still applies.
    if(accepted && this.state == 1) {
      this.state = value;
    }
  }
}
