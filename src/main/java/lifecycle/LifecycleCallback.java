/*
 * Deprecated callback pair, one method for showing and one for hiding.
 */
package lifecycle;

@Deprecated
public interface LifecycleCallback{
  void onShow();

  void onHide();
}
