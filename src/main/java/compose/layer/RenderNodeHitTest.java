/*
 * Point-in-shape helpers used for hit testing layer outlines: a half-open rectangle test and an
 * ellipse test around a corner center.
 */
package compose.layer;

import geometry.CornerRadius;
import geometry.Rect;

public final class RenderNodeHitTest {
    public static final boolean isInsideRect(Rect rect, float x, float y) {
        // Left and top edges count as inside, while right and bottom edges do not, so x equal to
        // getRight() misses.
        return rect.getLeft() <= x && x < rect.getRight() && rect.getTop() <= y && y < rect.getBottom();
    }

    /**
     * Whether the point lies within the ellipse of the corner radius centered at [xEnd], [yEnd].
     */
    public static final boolean isInsideRoundRect(float x, float y, long cornerRadius, float xEnd, float yEnd) {
        float dx = x - xEnd;
        float dy = y - yEnd;
        float radiusX = CornerRadius.getX(cornerRadius);
        float radiusY = CornerRadius.getY(cornerRadius);
        float radiusXSquared = radiusX * radiusX;
        float radiusYSquared = radiusY * radiusY;
        // This is the ellipse inequality. For example, radii 4 and 2 with dx 2 and dy 1 give 4/16
        // + 1/4 = 0.5, which is inside.
        return dx * dx / radiusXSquared + dy * dy / radiusYSquared <= 1.0F;
    }
}
