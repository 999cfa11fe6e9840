/*
 * Canvas props built on the shared base props. The anti-alias and image-smoothing setters write
 * into the owned CanvasConfig, while setSmoothingEnabled only updates a flag on this object.
 */
package app.canvas;

import android.content.Context;

import kwui.props.KwuiBaseProps;

public final class CanvasProps extends KwuiBaseProps {

    public final CanvasConfig config;

    public boolean antiAliasEnabled;

    public boolean smoothingEnabled;

    public Integer backgroundColor2;

    public final CanvasConfig getConfig() {

        return this.config;

    }

    public final Integer getBackgroundColor2() {

        return this.backgroundColor2;

    }

    public CanvasProps(Context context) {

        super(context);

        // Mask 7 applies every default, so the config starts with smoothing on, quality "low" and
        // anti-alias on.
        config = new CanvasConfig(false, null, false, 7, null);

        antiAliasEnabled = true;

    }

    public final void setAntiAlias(boolean antiAlias) {

        this.config.setAntiAlias(antiAlias);

    }

    public final void setSmoothingEnabled(boolean smoothingEnabled) {

        this.smoothingEnabled = smoothingEnabled;

    }

    public final void setImageSmoothingEnabled(boolean imageSmoothingEnabled) {

        this.config.setImageSmoothingEnabled(imageSmoothingEnabled);

    }

}
