/*
 * Singleton logger tagged "KrnCommonBridges"; the nested holder class creates the shared instance
 * the first time getInstance is called.
 */
package app.krn.bridge;

import logging.TaggedLogger;

public final class KrnCommonBridges extends TaggedLogger {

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
