package app.krn.bridge;

import module.NamedModule;

public final class KrnCommonBridges extends NamedModule {

  /**
   * The holder class delays building the singleton until getInstance first runs, and class
   * initialization makes that thread-safe.
   */
  public static final class InstanceHolder {
    public static final KrnCommonBridges INSTANCE = new KrnCommonBridges();
  }

  public KrnCommonBridges() {
    super("KrnCommonBridges", false);
  }

  public static KrnCommonBridges getInstance() {
    return InstanceHolder.INSTANCE;
  }

}
