/*
 * Action configuration read by Gson, where the JSON "actions" field fills mActions and getActions
 * hands back that same list.
 */
package action.page;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import config.BaseActionConfig;

public class ActionConfig extends BaseActionConfig {
    public static final long serialVersionUID = -4326512197897768397L;
    @SerializedName("actions")
    public List<String> mActions;

    @Override
    public List<String> getActions() {
        return mActions;
    }

}
