/*
 * Fixed-value ImageInfo whose only per-instance data is the source name given to the constructor;
 * every other getter returns a constant or null, so no listener or extra info is attached.
 */
package image.info;

import androidx.annotation.NonNull;

import imagelog.ImageInfo;
import imagelog.ImageReportInfo;

public class DefaultImageInfo extends ImageInfo {
   public final String sourceName;

   @Override
   public ImageInfo.Listener getListener() {
      return null;
   }

   @Override
   public String getExtraInfo() {
      return null;
   }

   @Override
   public ImageReportInfo getReportInfo() {
      // Builds a new anonymous report info on every call; it reports sample ratio 1.0, not high
      // priority and not from cache, with null biz, sub-biz and extra, and only the SDK name and
      // media type set.
      return new ImageReportInfo() {
         @Override
         public String getBiz() {
            return null;
         }

         @Override
         public String getSubBiz() {
            return null;
         }

         @Override
         public boolean isHighPriority() {
            return false;
         }

         @Override
         public boolean isFromCache() {
            return false;
         }

         @Override
         public float getSampleRatio() {
            return 1.0F;
         }

         @Override
         @NonNull
         public String getSdkName() {
            return "AcmeImage";
         }

         @Override
         @NonNull
         public String getMediaType() {
            return "IMAGE";
         }

         @Override
         public ImageReportInfo.Extra getExtra() {
            return null;
         }
      };
   }

   @Override
   public String getType() {
      // The reported type is this constant for every instance, whatever the source name.
      return "VIDEO_IMAGE";
   }

   @Override
   public String getSourceName() {
      return this.sourceName;
   }

   public DefaultImageInfo(String sourceName) {
      this.sourceName = sourceName;
   }
}
