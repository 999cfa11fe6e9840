/*
 * Binder base type for in-process implementations of the ID service; its static BASE_CODE is set
 * to 0 in a static initializer.
 */
package app.idsupplier2;

import android.os.Binder;

public abstract class IdInterfaceStub extends Binder implements IdInterface {
  public static final int BASE_CODE;

  static {
    BASE_CODE = 0;
  }
}
