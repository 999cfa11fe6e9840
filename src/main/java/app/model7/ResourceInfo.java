/*
 * Serializable Gson model describing a resource by path, url and integer version, each under the
 * JSON key of the same name. Strings start empty and version starts at 0, so an instance parsed
 * from JSON lacking a key still has non-null strings.
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceInfo implements Serializable {
   @SerializedName("path")
   @NotNull
   public String path;
   @SerializedName("url")
   @NotNull
   public String url;
   @SerializedName("version")
   public int version;

   @NotNull
   public final String getPath() {
      return this.path;
   }

   @NotNull
   public final String getUrl() {
      return this.url;
   }

   public final int getVersion() {
      return this.version;
   }

   public ResourceInfo() {
      // Skipped when PatchProxy.applyVoid returns true, which leaves both strings unset.
      if (!PatchProxy.applyVoid(this, ResourceInfo.class, "1")) {
         this.url = "";
         this.path = "";
      }
   }

   public final void setPath(@NotNull String path) {
      if (!PatchProxy.applyVoidOneRefs(path, this, ResourceInfo.class, "3")) {
         // Throws on null, keeping getPath non-null.
         Intrinsics.checkNotNullParameter(path, "<set-?>");
         this.path = path;
      }
   }

   public final void setUrl(@NotNull String url) {
      if (!PatchProxy.applyVoidOneRefs(url, this, ResourceInfo.class, "2")) {
         Intrinsics.checkNotNullParameter(url, "<set-?>");
         this.url = url;
      }
   }

   public final void setVersion(int version) {
      // No guard or check: any int, including negatives, is stored as given.
      this.version = version;
   }
}
