/*
 * Rx consumer that receives a loaded icon and creates or updates a launcher shortcut. The shortcut
 * is built from the params id, the name as both short and long label, the icon bitmap and the
 * stored intent. The exist flag decides whether an existing shortcut is updated or a pin is
 * requested. The outcome is returned through onSuccess as a ShortcutResult with the exist flag,
 * the permission value and a success flag, so a failed update or pin request still arrives as
 * success with the flag false.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import app.exception.ShortcutUtil;
import shortcut.ShortcutResult;
import io.reactivex.functions.Consumer;
import bridgemodel.ShortcutParams;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.velbeno.gifshow.util.shortcut.ShortcutCreateBroadcastReceiver;

import java.util.Arrays;
import java.util.regex.Pattern;

public final class ShortcutCreator
        implements Consumer {
    public final Activity activity;
    public final ShortcutParams shortcutInfo;
    public final Intent intent;
    public final boolean exist;
    public final int permission;
    public final BridgeCallback callback;

    public ShortcutCreator(Activity activity, ShortcutParams shortcutInfo, Intent intent, boolean bl, int n, BridgeCallback bridgeCallback) {
        this.activity = activity;
        this.shortcutInfo = shortcutInfo;
        this.intent = intent;
        this.exist = bl;
        this.permission = n;
        this.callback = bridgeCallback;
    }


    @Override
    public final void accept(Object object) {
        Activity activity = this.activity;
        ShortcutParams shortcutInfo = this.shortcutInfo;
        Intent intent = this.intent;
        boolean bl = this.exist;
        int n = this.permission;
        BridgeCallback bridgeCallback = this.callback;
        Drawable drawable = (Drawable) object;
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(activity, shortcutInfo.shortcutId);
        builder.setShortLabel(shortcutInfo.name);
        builder.setLongLabel(shortcutInfo.name);
        // The icon uses the drawable's bitmap as it is, at its own pixel size.
        builder.setIcon(IconCompat.createWithBitmap(((BitmapDrawable) drawable).getBitmap()));
        builder.setIntent(intent);
        ShortcutInfoCompat shortcutInfoCompat = builder.build();
        ShortcutResult shortcutResult = new ShortcutResult();
        shortcutResult.exist = bl;
        shortcutResult.permission = n;
        if (bl) {
            // An existing shortcut is updated, otherwise a pin request is made
            shortcutResult.success = ShortcutManagerCompat.updateShortcuts(activity, Arrays.asList(new ShortcutInfoCompat[]{shortcutInfoCompat}));
        } else {
            String shortcutId = shortcutInfo.shortcutId;
            String name = shortcutInfo.name;
            Pattern pattern = ShortcutUtil.WHITESPACE_PATTERN;
            // The IntentSender from ShortcutCreateBroadcastReceiver is built for this id and name.
            // The boolean result only tells whether the pin request was made.
            shortcutResult.success = ShortcutManagerCompat.requestPinShortcut(activity, shortcutInfoCompat,
                    ShortcutCreateBroadcastReceiver.Companion.createIntentSender(activity, shortcutId, name));
        }
        // The callback is invoked once on both paths, and failure is reported only through
        // shortcutResult.success.
        bridgeCallback.onSuccess(shortcutResult);
    }
}
