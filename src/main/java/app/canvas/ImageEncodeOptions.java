package app.canvas;

import zi2.l0_2;
import zi2.w_2;

/**
 * quality is a double and type is required by the two-argument constructor.
 */
public final class ImageEncodeOptions {

    @qj.c_2("quality")

    public final double quality;

    @qj.c_2("type")

    public final String type;

    public final double getQuality() {

        return this.quality;

    }

    public final String getType() {
        return this.type;
    }

    public ImageEncodeOptions(String type, double quality) {

        l0_2.p(type, "type");

        this.type = type;

        this.quality = quality;

    }

    public ImageEncodeOptions(String type, double quality, int mask, w_2 defaultConstructorMarker) {

        this((mask & 1) != 0 ? "image/png" : null,

                (mask & 2) != 0 ? 1.0 : quality);

    }

    /**
     * Mask 3 sets both bits, giving type "image/png" and quality 1.0.
     */
    public ImageEncodeOptions() {

        this(null, 0.0d, 3, null);

    }

}
