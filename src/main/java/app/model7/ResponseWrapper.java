/*
 * Serializable Gson envelope holding an integer status under "result" and a TimeRange under
 * "data". Status defaults to 0.
 */
package app.model7;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseWrapper implements Serializable {
   @SerializedName("data")
   @NotNull
   public TimeRange data;
   @SerializedName("result")
   public int result;

   @NotNull
   public final TimeRange getData() {
      return this.data;
   }

   public final int getResult() {
      return this.result;
   }

   public ResponseWrapper() {
      if (!PatchProxy.applyVoid(this, ResponseWrapper.class, "1")) {
         // Gives getData a value when the JSON has no "data"; all three longs of this TimeRange
         // start at 0.
         this.data = new TimeRange();
      }
   }

   public final void setData(@NotNull TimeRange data) {
      if (!PatchProxy.applyVoidOneRefs(data, this, ResponseWrapper.class, "2")) {
         // Throws on null, so getData stays non-null after a set.
         Intrinsics.checkNotNullParameter(data, "<set-?>");
         this.data = data;
      }
   }

   public final void setResult(int result) {
      this.result = result;
   }
}
