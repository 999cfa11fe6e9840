/*
 * Serializable Gson model of three longs, startTime, endTime and frameTime, each 0 until set.
 * Setters store any value unchecked, so nothing here ensures endTime is at least startTime.
 */
package app.model7;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TimeRange implements Serializable {
   @SerializedName("endTime")
   public long endTime;
   @SerializedName("frameTime")
   public long frameTime;
   @SerializedName("startTime")
   public long startTime;

   public final long getEndTime() {
      return this.endTime;
   }

   public final long getFrameTime() {
      return this.frameTime;
   }

   public final long getStartTime() {
      return this.startTime;
   }

   public final void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public final void setFrameTime(long frameTime) {
      this.frameTime = frameTime;
   }

   public final void setStartTime(long startTime) {
      this.startTime = startTime;
   }
}
