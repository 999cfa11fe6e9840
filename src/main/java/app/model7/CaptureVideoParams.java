package app.model7;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * What the web page asks for when it opens the guided recording of a video for an identity: the
 * introduction shown before recording and the steps the recording goes through.
 */
public final class CaptureVideoParams implements Serializable {
   @SerializedName("introductionTitle")
   @Nullable
   public String introductionTitle;
   @SerializedName("steps")
   @Nullable
   public List<StepTimeItem> steps;

   @Nullable
   public String getIntroductionTitle() {
      return introductionTitle;
   }

   @Nullable
   public List<StepTimeItem> getSteps() {
      return steps;
   }
}
