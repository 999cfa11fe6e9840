/*
 * Holds a linear gradient's start and end points and an ordered list of color stops, and renders
 * them as "linear-gradient" followed by a JSON object. The constructor leaves colorStops empty, so
 * callers add the stops afterwards.
 */
package app.kr.image;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.ColorStop;

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class LinearGradient2 {
    public final float endX;
    public final float endY;
    public final float startX;
    public final float startY;
    /**
     * Order matters, since toString joins each stop's own string form in list order.
     */
    @NotNull
    public final ArrayList<ColorStop> colorStops;

    public LinearGradient2(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.colorStops = new ArrayList<>();
    }

    @Override
    @NotNull
    public String toString() {
        Iterator<ColorStop> iterator = this.colorStops.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        String colorStopsStr = "";
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            colorStopsStr = colorStopsStr + ((ColorStop) next) + ",";
        }
        // Drops the trailing comma the loop leaves; for example, stops A and B give "A,B," and
        // then "A,B". With no stops the string stays empty.
        if ((colorStopsStr.length() > 0 ? 1 : 0) != 0) {
            String substring = colorStopsStr.substring(0, colorStopsStr.length() - 1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            colorStopsStr = substring;
        }
        JsonObject json = new JsonObject();
        json.put("x0", this.startX);
        json.put("y0", this.startY);
        json.put("x1", this.endX);
        json.put("y1", this.endY);
        json.put("colorStops", colorStopsStr);
        // The JSON object's string form is appended directly, giving linear-gradient followed by
        // the keys x0, y0, x1, y1 and colorStops.
        return "linear-gradient" + json;
    }
}
