/*
 * Maps animation time to progress along a cubic Bezier curve whose ends are fixed at (0,0) and
 * (1,1) and whose two inner control points come from the constructor. getInterpolation first
 * solves x(t) = time for the curve parameter t by Newton's method and then returns y(t). The
 * polynomial coefficients are written into the instance fields on every call. Four preset
 * instances give the common ease curves.
 */
package animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Define a common interpolator based on CubicBezier curves.
 */
public class BezierInterpolator implements Interpolator {
    public PointF controlPoint1;
    public PointF controlPoint2;
    public PointF coefficientA;
    public PointF coefficientB;
    public PointF coefficientC;

    public static final BezierInterpolator EASE = new BezierInterpolator(0.25, 0.1, 0.25, 1.0);
    public static final BezierInterpolator EASE_IN = new BezierInterpolator(0.42, 0, 1.0, 1.0);
    public static final BezierInterpolator EASE_OUT = new BezierInterpolator(0, 0, 0.58, 1.0);
    public static final BezierInterpolator EASE_IN_OUT = new BezierInterpolator(0.42, 0, 0.58, 1.0);

    public BezierInterpolator(double startX, double startY, double endX, double endY) {
        this((float)startX, (float)startY, (float)endX, (float)endY);
    }

    /**
     * Only the x coordinates are range-checked, so y values outside [0, 1] are accepted and make
     * the output overshoot or undershoot.
     */
    public BezierInterpolator(float startX, float startY, float endX, float endY) {
        PointF start = new PointF(startX, startY);
        PointF end = new PointF(endX, endY);
        coefficientC = new PointF();
        coefficientB = new PointF();
        coefficientA = new PointF();

        if (start.x < 0 || start.x > 1) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        if (end.x < 0 || end.x > 1) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }

        controlPoint1 = start;
        controlPoint2 = end;
    }

    @Override
    public float getInterpolation(float time) {
        float x = time;
        float t0 = x;

        // Newton iteration starting from t = time runs at most 13 steps and stops once x(t) is
        // within 0.001 of time. For EASE_IN_OUT at 0.5 the coefficients are cx = 1.26, bx = -0.78
        // and ax = 0.52, so the first guess already gives x = 0.5.
        for (int i = 1; i < 14; i++) {
            coefficientC.x = 3.0f * controlPoint1.x;
            coefficientB.x = 3.0f * (controlPoint2.x - controlPoint1.x) - coefficientC.x;
            coefficientA.x = 1 - coefficientC.x - coefficientB.x;
            float ft = ((coefficientA.x * t0 + coefficientB.x) * t0 + coefficientC.x) * t0 - x;
            if (Math.abs(ft) < 0.001) {
                break;
            }

            // Derivative dx/dt = 3·ax·t² + 2·bx·t + cx, used for the Newton step t -= x-error /
            // slope.
            float df = (3 * coefficientA.x * t0 + 2 * coefficientB.x) * t0 + coefficientC.x;
            t0 -= ft / df;
        }

        // y(t) uses the same expansion on the y coordinates. For EASE_IN_OUT this gives cy = 0, by
        // = 3 and ay = -2, so y(0.5) = 0.5·(3 - 2·0.5)·0.5 = 0.5.
        coefficientC.y = 3.0f * controlPoint1.y;
        coefficientB.y = 3.0f * (controlPoint2.y - controlPoint1.y) - coefficientC.y;
        coefficientA.y = 1 - coefficientC.y - coefficientB.y;
        return t0 * (coefficientC.y + (coefficientB.y + coefficientA.y * t0) * t0);
    }

}
