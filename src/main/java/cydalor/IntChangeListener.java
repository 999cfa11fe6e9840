/*
 * Callback with one method that receives an int index when it changes.
 */
package cydalor;

public interface IntChangeListener{
  void onIndexChanged(final int index);
}
