/*
 * Lazily created single TaggedLogger with the FrameworkWebview tag; the holder class defers
 * construction until getInstance first runs.
 */
package app.feed;

import logging.TaggedLogger;

public final class WebviewSingleton extends TaggedLogger {
   public static WebviewSingleton getInstance() {
      return WebviewSingleton.SingletonHolder.INSTANCE;
   }

   public WebviewSingleton() {
      super("FrameworkWebview", false);
   }

   public static final class SingletonHolder {
      public static final WebviewSingleton INSTANCE = new WebviewSingleton();
   }
}
