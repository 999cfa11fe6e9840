// Stands in for the pop-up activity of Alibaba Cloud's push SDK (com.alibaba.sdk.android.push),
// which no registry the build uses serves. The SDK would read the vendor-channel push from the
// starting intent and hand it to onSysNoticeOpened; with no push SDK here no intent carries push
// data, so the activity is told so through onNotPushData.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onNotPushData(getIntent());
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
