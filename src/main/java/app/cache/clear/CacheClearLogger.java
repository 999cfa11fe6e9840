/*
 * Logs clicks on the memory-clear toast and keeps the currently shown cache-clear dialog in a
 * static field, which PopupIgnoreListener clears on dismiss.
 */
package app.cache.clear;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.library.widget.popup.dialog.KSDialog;
import com.velbeno.gifshow.activity.GifshowActivity;

import eventlog.ActionEventBuilder;

import app.exception.JsonBuilder;

import app.log.report.EventLogUtils;

public class CacheClearLogger {
    public static KSDialog dialog;

    public static void reportClearToastClick(final String name, final FragmentActivity activity) {
        // Other activity types are ignored, because the log page is read from GifshowActivity. The
        // element carries action "MEMORY_CLEAR_TOAST", type 18, and JSON params with btn_name set
        // to the given name.
        if (activity instanceof GifshowActivity) {
            final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "MEMORY_CLEAR_TOAST";
            final JsonBuilder create = JsonBuilder.create();
            create.putString("btn_name", name);
            elementPackage.params = create.toJsonString();
            elementPackage.type = 18;
            new ActionEventBuilder().setLogPage(((GifshowActivity) activity).getLogPage()).setElementPackage(elementPackage);
            final float randomFloat = EventLogUtils.randomFloat;
        }
    }
}
