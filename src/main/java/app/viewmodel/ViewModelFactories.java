package app.viewmodel;

import e1.x0_2;

import java.util.ArrayList;
import java.util.List;

public class ViewModelFactories {
  @g0.a_2
  public static List<x0_2> createFactories() {
    List<x0_2> factories = new ArrayList<>();
    if (PrimaryViewModel.isApplicable())
      factories.add(new PrimaryViewModel());
    if (SecondaryViewModel.isApplicable())
      factories.add(new SecondaryViewModel());
    return factories;
  }
}
