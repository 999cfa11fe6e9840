/*
 * Callback invoked with the selected int value, through one method.
 */
package labels;

public interface ValueSelectListener{
  void onSelect(final int value);
}
