package com.kwai.framework.testconfig;

import android.content.Intent;

import app.activity.callback.ActivityCallback;
import app.model5.NamedValue;

import com.kwai.framework.testconfig.ui.DebugOptionSelectActivity;
import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import config.WebUrlConfig;

import entry.SelectData;

import java.util.ArrayList;

import storage.KeyValueStore;

/**
 * The test-channel tool (service id -445985680) that a long press on the home bar's create
 * entrance opens: the debug environment's API host, chosen on the single-choice debug option
 * page between production's host and the debug host set now (or last, once production's was
 * chosen: it stays on offer to go back to). The chosen host is kept as the debug environment
 * (valmedex_api_idc), which test-channel builds read through WebUrlConfig; production's host
 * clears it.
 */
public class DebugEnvironmentTool implements ActivityCallback {
    public static final String KEY = "valmedex_api_idc";
    public static final String PRODUCTION_HOST = "api.service.example";
    static final String LAST_DEBUG_HOST = "valmedex_api_idc_last";
    static final int REQUEST_CODE = 2107;

    @Override
    public void onActivity(GifshowActivity activity) {
        SelectData data = new SelectData();
        data.mKey = KEY;
        data.mTitle = activity.getString(R.string.debug_environment_title);
        data.mSelectOptions = new ArrayList<>();
        data.mSelectOptions.add(option(PRODUCTION_HOST, 0));
        data.mSelectedOption = data.mSelectOptions.get(0);
        String current = WebUrlConfig.getValmeDexApiIDC();
        String debugHost = current.isEmpty() ? KeyValueStore.getString(LAST_DEBUG_HOST, "") : current;
        if (!debugHost.isEmpty() && !PRODUCTION_HOST.equals(debugHost)) {
            data.mSelectOptions.add(option(debugHost, 1));
            data.mSelectedOption = data.mSelectOptions.get(current.isEmpty() ? 0 : 1);
        }
        Intent intent = new Intent(activity, DebugOptionSelectActivity.class).putExtra("select_data", data);
        activity.startActivityForCallback(intent, REQUEST_CODE, (requestCode, resultCode, result) -> {
            NamedValue chosen = result != null ? (NamedValue) result.getSerializableExtra("result_data") : null;
            if (chosen != null) {
                KeyValueStore.putString(LAST_DEBUG_HOST, debugHost);
                KeyValueStore.putString(KEY, chosen.mValue == 0 ? "" : chosen.mName);
            }
        });
    }

    private static NamedValue option(String host, int value) {
        NamedValue option = new NamedValue();
        option.mName = host;
        option.mType = KEY;
        option.mValue = value;
        return option;
    }
}
