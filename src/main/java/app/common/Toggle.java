/*
 * Declares a boolean enabled flag that implementations expose through a getter and a setter.
 */
package app.common;

public interface Toggle {

  boolean isEnabled();

  void setEnabled(boolean enabled);
}
