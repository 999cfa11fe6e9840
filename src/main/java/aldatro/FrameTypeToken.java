/*
 * Gson type token holding the MaskFrame type for reflective lookup.
 */
package aldatro;

import segmentation.MaskFrame;

public final class FrameTypeToken extends com.google.gson.reflect.TypeToken<MaskFrame> {
}
