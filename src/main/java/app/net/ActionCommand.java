/*
 * Parses a JSON command string into an action name and extra data, and tells whether the action
 * asks for a log upload.
 */
package app.net;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionCommand {

    public String action;
    public String extraData;


    public String getAction() {
        return action;
    }


    public String getExtraData() {
        return extraData;
    }

    /**
     * Matches case-insensitively, and gives false when action is null.
     */
    public boolean isUploadLog(){
        return "uploadlog".equalsIgnoreCase(action);
    }

    /**
     * Null or empty input, and text that is not valid JSON, leave both fields null; a parsed
     * object that lacks a key gives an empty string for that field.
     */
    public ActionCommand(String action) {
        if (!TextUtils.isEmpty(action)) {
            try {
                JSONObject jsonObject = new JSONObject(action);
                this.action = jsonObject.optString("action", "");
                this.extraData = jsonObject.optString("extraData", "");
            } catch (JSONException exception) {
            }
        }
    }
}
