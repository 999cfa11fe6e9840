/*
 * Gson type token that keeps the generic type List of MaskFrame available at runtime.
 */
package aldatro;

import java.util.List;

import segmentation.MaskFrame;

public final class FrameListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends MaskFrame>> {
}
