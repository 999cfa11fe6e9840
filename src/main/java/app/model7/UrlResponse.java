/*
 * Gson model holding a single string read from JSON "url", empty by default; it has a getter but
 * no setter, so only parsing or the public field changes it.
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class UrlResponse implements Serializable {
   @SerializedName("url")
   @NotNull
   public String url;

   public UrlResponse() {
      if (!PatchProxy.applyVoid(this, UrlResponse.class, "1")) {
         this.url = "";
      }
   }

   @NotNull
   public final String getUrl() {
      return this.url;
   }
}
