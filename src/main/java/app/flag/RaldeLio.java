/*
 * Offers a single yes-or-no query, isEnabled, with no other members.
 */
package app.flag;

public interface RaldeLio {

  public boolean isEnabled();
}
