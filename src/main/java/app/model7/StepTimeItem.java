package app.model7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * One step of a guided recording: how long it lasts (seconds, as text), the tip shown during it,
 * the numbers shown as tips and the direction to turn, if any.
 */
public final class StepTimeItem implements Serializable {
   @SerializedName("time")
   @Nullable
   public String time;
   @SerializedName("tip")
   @Nullable
   public String tip;
   @SerializedName("numTip")
   @Nullable
   public List<String> numTip;
   @SerializedName("direction")
   @Nullable
   public String direction;

   @Nullable
   public String getTime() {
      return time;
   }

   @Nullable
   public String getTip() {
      return tip;
   }

   @Nullable
   public List<String> getNumTip() {
      return numTip;
   }

   @Nullable
   public String getDirection() {
      return direction;
   }
}
