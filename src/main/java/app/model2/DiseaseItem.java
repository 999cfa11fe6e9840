/*
 * A Serializable model that Gson fills from the JSON keys diseaseId, diseaseName, order and
 * subject.
 */
package app.model2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DiseaseItem implements Serializable {
   /**
    * A fixed serialVersionUID keeps Java-serialized copies readable across builds.
    */
   public static final long serialVersionUID = -4392377696196489986L;
   @SerializedName("diseaseId")
   public int mDiseaseId;
   @SerializedName("diseaseName")
   public String mDiseaseName;
   @SerializedName("order")
   public int mOrder;
   @SerializedName("subject")
   public String mSubject;
}
