/*
 * Single-method callback that receives a boolean each time something is toggled.
 */
package listener;

public interface BooleanListener {
  void onToggle(boolean b);
}
