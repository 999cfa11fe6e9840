package app.kcmp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.page2.PageData;

import app.render.bridge.EventReporter;

import com.kwai.framework.kcmp.KwaiKcmpActivity;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * EventReporter that opens kcmp pages in {@link KwaiKcmpActivity} and closes the hosting
 * activity.
 */
public final class KcmpNavigator implements EventReporter {
    @Override
    public void reportEvent(@NotNull Context context,
                            @NotNull String pageName,
                            @NotNull JSONObject pageData) {
        // The JSON is flattened to a string so the page data can travel as an intent extra.
        String jsonString = pageData.toString();
        PageData envelope = new PageData(pageName, jsonString);
        Intent intent = new Intent(context, KwaiKcmpActivity.class);
        intent.putExtra("launchModel", envelope);
        if (!(context instanceof Activity)) {
            // A non-activity context can only start an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Finishes the context only when it is an activity; any other context is left alone.
     */
    @Override
    public void init(@NotNull Context context) {
        Activity toClose = context instanceof Activity ? (Activity) context : null;
        if (toClose != null) {
            toClose.finish();
        }
    }

}
