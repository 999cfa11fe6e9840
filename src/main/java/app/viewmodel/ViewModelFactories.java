/*
 * Builds the list of Quirk instances. Each of the two is added only when its own static
 * isApplicable() returns true, so the list may hold zero, one or two entries.
 */
package app.viewmodel;

import androidx.camera.core.impl.Quirk;

import java.util.ArrayList;
import java.util.List;

public class ViewModelFactories {
  @androidx.annotation.NonNull
  public static List<Quirk> createFactories() {
    List<Quirk> factories = new ArrayList<>();
    if (PrimaryViewModel.isApplicable())
      factories.add(new PrimaryViewModel());
    if (SecondaryViewModel.isApplicable())
      factories.add(new SecondaryViewModel());
    return factories;
  }
}
