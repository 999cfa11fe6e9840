/*
 * Holds one Quirks set, built from createFactories() when the class initialises. getViewModel
 * returns the entry that FACTORY.get finds for the given class.
 */
package app.viewmodel;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

public class ViewModels {
  @androidx.annotation.NonNull
  public static final Quirks FACTORY = new Quirks(ViewModelFactories.createFactories());

  public static <T extends Quirk> T getViewModel(@androidx.annotation.NonNull Class<T> modelClass) {
    return FACTORY.get(modelClass);
  }
}
