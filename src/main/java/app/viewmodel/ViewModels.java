package app.viewmodel;

import e1.x0_2;
import e1.y0_2;

public class ViewModels {
  /**
   * Built once at class load from the list createFactories returns.
   */
  @g0.a_2
  public static final y0_2 FACTORY = new y0_2(ViewModelFactories.createFactories());

  public static <T extends x0_2> T getViewModel(@g0.a_2 Class<T> modelClass) {
    return FACTORY.b(modelClass);
  }
}
