package com.velbeno.gifshow.util.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;

import app.bridge2.BridgeCallback;
import app.exception.ShortcutUtil;

import bridgemodel.ShortcutParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import platform.bridge.ShortcutCreator;
import shortcut.ShortcutResult;

@RunWith(RobolectricTestRunner.class)
public class ShortcutCreateBroadcastReceiverTest {

    @Test
    public void aPinnedShortcutIsKeptAsTheLastOneCreated() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutParams params = new ShortcutParams();
        params.shortcutId = "sc_42";
        params.name = "My work";
        List<ShortcutResult> results = new ArrayList<>();
        BridgeCallback<ShortcutResult> callback = new BridgeCallback<ShortcutResult>() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle errorBundle) {
            }

            @Override
            public void onSuccess(ShortcutResult result) {
                results.add(result);
            }
        };

        // the page's icon loaded: the bridge asks the launcher to pin a new shortcut
        new ShortcutCreator(activity, params, new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://work/42")), false, 0, callback)
                .accept(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();

        assertTrue(results.get(0).success);
        assertEquals("sc_42", ShortcutUtil.lastShortcutId);
    }
}
