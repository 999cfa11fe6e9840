/*
 * Base series type that holds the points list, a filled flag, a dark gray color and a stroke width
 * of 3. CurveSeries replaces the points list in its constructor.
 */
package app.chart2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DataSeries {
    public List<DataPoint> points = new ArrayList<DataPoint>();
    public boolean filled = false;
    public int color = Color.DKGRAY;
    public float strokeWidth = 3;

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public List<DataPoint> getPoints() {
        return points;
    }

    public boolean isFilled() {
        return filled;
    }
}
