/*
 * Single-method callback that takes one int and returns nothing.
 */
package util.callback;

@FunctionalInterface
public interface IntAction {
  void run(int value);
}
