/*
 * Gson model for an intent reply: a BaseResponse whose "data" key holds an IntentData pairing a
 * list of OptionGroup templates with an IntentRecognitionResponse. Both IntentData fields are
 * nullable and have setters, so callers can replace them after parsing.
 */
package airesponse;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;

public final class IntentResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("data")
    @Nullable
    public IntentData data;

    @Nullable
    public final IntentData getData() {
        return this.data;
    }

    /**
     * No constructor sets defaults here, so either field is null when its JSON key is absent or
     * null.
     */
    public static final class IntentData implements Serializable {

        @com.google.gson.annotations.SerializedName("configTemplateList")
        @Nullable
        public List<OptionGroup> configTemplateList;
        @com.google.gson.annotations.SerializedName("intentRecognitionResponse")
        @Nullable
        public IntentRecognitionResponse intentRecognitionResponse;

        @Nullable
        public final List<OptionGroup> getConfigTemplateList() {
            return  configTemplateList;
            
        }

        @Nullable
        public final IntentRecognitionResponse getIntentRecognitionResponse(){
            return intentRecognitionResponse;
            
        }
        
        /**
         * Stores the list reference as given; passing null clears it.
         */
        public final void setConfigTemplateList(@Nullable List<OptionGroup> configTemplateList) {
            this.configTemplateList = configTemplateList;
        }

        public final void setIntentRecognitionResponse(@Nullable IntentRecognitionResponse intentRecognitionResponse) {
            this.intentRecognitionResponse = intentRecognitionResponse;
        }

    }
}
