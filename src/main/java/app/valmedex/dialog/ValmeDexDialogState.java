/*
 * Model state carrying a DialogConfig of window options for a dialog: gravity, panel height,
 * dimming, focus, outside touch, cancel, fullscreen and soft input mode. The config is created
 * once with the model and changed in place through its setters.
 */
package app.valmedex.dialog;

import android.view.Gravity;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import org.jetbrains.annotations.NotNull;

public class ValmeDexDialogState extends FenmeRexModel {

    /**
     * Final, so callers change options through the config's setters instead of swapping the
     * object.
     */
    @NotNull
    public final DialogConfig config;

    public ValmeDexDialogState() {
        super(null);
        this.config = new DialogConfig();
    }

    @NotNull
    public final DialogConfig getConfig() {
        return this.config;
    }

    public static final class DialogConfig {

        public int gravity;
        public int panelHeight;
        public boolean outsideTouchable;
        public boolean dimBackground;
        public boolean focusable;
        // Back presses close the dialog only while this is set.
        public boolean cancelable;
        // The window is laid out under the system bars.
        public boolean fullscreen;
        // Window soft input mode; 0 leaves the window's default in place.
        public int softInputMode;

        public final int getPanelHeight() {
            return this.panelHeight;
        }

        public final void setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setFullScreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        /**
         * Stores the value unchecked; the constructor default is Gravity.CENTER.
         */
        public final void setGravity(int i) {
            this.gravity = i;
        }

        public final void setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
        }

        public final int getSoftInputMode() {
            return this.softInputMode;
        }

        /**
         * Stored as given, with no check against the window's soft input flags.
         */
        public final void setSoftInputMode(int i) {
            this.softInputMode = i;
        }

        /**
         * No range check, so a negative height is stored as is.
         */
        public final void setPanelHeight(int i) {
            this.panelHeight = i;
        }

        /**
         * When PatchProxy reports the constructor as handled, the defaults below are skipped and
         * every field keeps its Java default: gravity 0, panelHeight 0 and all booleans false.
         */
        public DialogConfig() {
            if (PatchProxy.applyVoid(this, DialogConfig.class, "1")) {
                return;
            }
            // Defaults: gravity 17, dimmed background, focusable and cancelable. outsideTouchable
            // and fullscreen stay false and panelHeight stays 0.
            this.gravity = Gravity.CENTER;
            this.dimBackground = true;
            this.focusable = true;
            this.cancelable = true;
        }
    }
}
