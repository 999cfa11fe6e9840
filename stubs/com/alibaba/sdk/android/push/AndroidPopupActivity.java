// Stands in for the pop-up activity of Alibaba Cloud's push SDK (com.alibaba.sdk.android.push),
// which no registry the build uses serves. The SDK reads the vendor-channel push that the tapped
// notification put in the starting intent: here its title and summary extras and its extension
// map as the JSON object in the "ext" extra. An intent with none of them carries no push
// (onNotPushData); an extension that is not a JSON object cannot be read (onParseFailed);
// otherwise the notice is handed to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String ext = intent.getStringExtra("ext");
        if (title == null && summary == null && ext == null) {
            onNotPushData(intent);
            return;
        }
        Map<String, String> extMap = new HashMap<>();
        try {
            JSONObject object = new JSONObject(ext != null ? ext : "{}");
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extMap.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            onParseFailed(intent);
            return;
        }
        onSysNoticeOpened(title != null ? title : "", summary != null ? summary : "", extMap);
    }

    /** The starting intent carries no push. */
    public void onNotPushData(Intent intent) {
    }

    /** The starting intent's push could not be read. */
    public void onParseFailed(Intent intent) {
    }

    /** A vendor-channel notification was opened. */
    public abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
