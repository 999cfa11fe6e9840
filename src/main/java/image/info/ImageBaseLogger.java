/*
 * getInstance returns the instance held by the nested holder class, which is created when the
 * holder is first initialized; it logs under tag "ImageBase" with the boolean flag false.
 */
package image.info;

import logging.TaggedLogger;

public final class ImageBaseLogger extends TaggedLogger {
   public static ImageBaseLogger getInstance() {
      return ImageBaseLogger.ImageBaseLoggerHolder.instance;
   }

   public ImageBaseLogger() {
      super("ImageBase", false);
   }

   public static final class ImageBaseLoggerHolder {
      public static final ImageBaseLogger instance = new ImageBaseLogger();
   }
}
