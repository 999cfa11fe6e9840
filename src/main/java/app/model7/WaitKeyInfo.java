/*
 * Read-only Gson model pairing a string key, JSON "key", with a needWait flag; by default the key
 * is empty and the flag false.
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class WaitKeyInfo implements Serializable {
   @SerializedName("key")
   @NotNull
   public String key;
   @SerializedName("needWait")
   public boolean needWait;

   @NotNull
   public final String getKey() {
      return this.key;
   }

   public final boolean getNeedWait() {
      return this.needWait;
   }

   public WaitKeyInfo() {
      if (!PatchProxy.applyVoid(this, WaitKeyInfo.class, "1")) {
         this.key = "";
      }
   }
}
