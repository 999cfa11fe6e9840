/*
 * Builds an Interpolator from a JSON array of control points that chains cubic Bézier segments
 * from (0,0) to (1,1), and falls back to the given default when parsing fails. parseBezier pads
 * the points with those two ends and passes each group of four to addSegment, which scales the
 * inner controls to that segment's box. getInterpolation finds the segment that holds the input,
 * inverts its x curve in 4096 steps of t, then evaluates the y curve there, caching the step per
 * Segment so that rising inputs resume the scan.
 */
package comment;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.google.gson.JsonParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class BezierInterpolator implements Interpolator {
  /**
   * One piece whose control points are scaled to span (0,0) to (1,1), plus its real width and rise
   * for mapping back.
   */
  public static class Segment {
    public final float p1x;
    public final float p1y;
    public final float p2x;
    public final float p2y;
    public final float width;
    public final float heightDelta;
    public int cachedIndex = 0;

    public Segment(float p1x, float p1y, float p2x, float p2y, float width, float heightDelta) {
      this.p1x = p1x;
      this.p1y = p1y;
      this.p2x = p2x;
      this.p2y = p2y;
      this.width = width;
      this.heightDelta = heightDelta;
    }
  }

  public final List<Segment> segments = new ArrayList<Segment>();

  @Override
  public float getInterpolation(float input) {
    float baseX = 0;
    float baseY = 0;
    for (int i = 0; i < segments.size(); i++) {
      Segment s = segments.get(i);
      // Input picks the first segment whose right edge reaches it; with widths 0.5 and 0.5, input
      // 0.7 goes to the second with t 0.4.
      if (input <= baseX + s.width) {
        float t = (input - baseX) * 1.0f / s.width;
        double x = t;
        // The scan resumes from the cached step, or from 0 when input has moved back before it. A y
        // above 0.999 resets the cache to 0.
        int cachedIndex = s.cachedIndex;
        final float tDelta = 1.0f / kBezierCalculationSteps;
        // The cached step met the target before, so the step ahead of it is tested: if that
        // already reaches t, the target lies behind the cache.
        if (cachedIndex > 0 && cubicBezier((cachedIndex - 1) * tDelta, 0, s.p1x, s.p2x, 1) >= t) {
          cachedIndex = 0;
        }
        // Scan forward from the cached step; x keeps the last step tried
        for (int j = cachedIndex; j < kBezierCalculationSteps; j++) {
          double r = j * tDelta;
          x = r;
          double v = cubicBezier(r, 0, s.p1x, s.p2x, 1);
          if (v >= t) {
            s.cachedIndex = j;
            break;
          }
        }
        // x is the first step reaching t, or 4095/4096 when none does.
        double y = cubicBezier(x, 0, s.p1y, s.p2y, 1);
        if (y > 0.999) {
          y = 1;
          s.cachedIndex = 0;
        }
        // E.g. baseY 0.5, heightDelta 0.5 and y 0.4 give 0.7.
        return baseY + (float) y * s.heightDelta;
      }
      baseX += s.width;
      baseY += s.heightDelta;
    }
    // Inputs beyond the summed widths of all segments come back unchanged.
    return input;
  }

  public static Interpolator parseBezier(String bezier, Interpolator byDefault) {
    try {
      BezierInterpolator interpolator = new BezierInterpolator();
      PointF lastPoint = null;
      JsonElement element = null;
      try {
        // Malformed JSON leaves element null, so args stays null and byDefault is returned.
        element = JsonParser.parseString(bezier);
      } catch (Exception ignore) {
      }
      List<Float> args = null;
      try {
        if (element instanceof JsonArray) {
          JsonArray arr = (JsonArray) element;
          int length = arr.size();
          args = new ArrayList<Float>();
          for (int i = 0; i < length; i++) {
            args.add(arr.get(i).getAsFloat());
          }
        }
      } catch (Exception ignore) {
        args = null;
      }

      if (args == null) {
        return byDefault;
      }
      // Four numbers plus the two padded ends make one segment, e.g. [0.25,0.1,0.25,1] yields
      // (0,0),(0.25,0.1),(0.25,1),(1,1); each further six numbers add a segment of three points.
      if (args.size() % 6 != 4 && args.size() % 6 != 0) {
        return byDefault;
      }

      List<PointF> points = new ArrayList<PointF>();
      for (int i = 0; i < args.size(); i += 2) {
        points.add(new PointF(args.get(i), args.get(i + 1)));
      }
      points.add(0, new PointF(0, 0));
      points.add(new PointF(1, 1));
      for (int i = 0; i < points.size(); ) {
        if (lastPoint == null) {
          interpolator.addSegment(
              points.get(i).x,
              points.get(i).y,
              points.get(i + 1).x,
              points.get(i + 1).y,
              points.get(i + 2).x,
              points.get(i + 2).y,
              points.get(i + 3).x,
              points.get(i + 3).y);
          lastPoint = points.get(i + 3);
          i += 4;
        } else {
          interpolator.addSegment(
              lastPoint.x,
              lastPoint.y,
              points.get(i).x,
              points.get(i).y,
              points.get(i + 1).x,
              points.get(i + 1).y,
              points.get(i + 2).x,
              points.get(i + 2).y);
          lastPoint = points.get(i + 2);
          i += 3;
        }
      }
      return interpolator;
    } catch (Exception e) {
      return byDefault;
    }
  }

  public void addSegment(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
    // E.g. from (0,0) to (0.5,1), a control x of 0.25 becomes 0.5. A zero width or rise divides by
    // zero in float math and gives infinite or NaN coordinates.
    float width = x3 - x0;
    float heightDelta = y3 - y0;
    x1 = x1 - x0;
    x2 = x2 - x0;
    y1 = y1 - y0;
    y2 = y2 - y0;
    float p1x = x1 * 1.0f / width;
    float p1y = y1 * 1.0f / heightDelta;
    float p2x = x2 * 1.0f / width;
    float p2y = y2 * 1.0f / heightDelta;
    segments.add(new Segment(p1x, p1y, p2x, p2y, width, heightDelta));
  }

  private static final int kBezierCalculationSteps = 0x1000;

  /**
   * With ends 0 and 1 and controls 0.25 and 0.75, t 0.5 gives 0.5.
   */
  public static double cubicBezier(double t, double p0, double p1, double p2, double p3) {
    double ti = 1 - t;
    return p0 * ti * ti * ti + 3 * p1 * t * ti * ti + 3 * p2 * t * t * ti + p3 * t * t * t;
  }
}
