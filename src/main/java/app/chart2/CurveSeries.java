/*
 * Extends DataSeries with settings for drawing its points as a curve: path color and width, flags
 * for line, smoothing, animation and point markers, fill color, point radius and a selected index.
 * It also holds one Path object owned by the series.
 */
package app.chart2;

import android.graphics.Color;
import android.graphics.Path;

import java.util.List;

public class CurveSeries extends DataSeries {
    public int pathColor = Color.GRAY;
    public float pathWidth = 1f;

    public boolean lineVisible;

    public boolean smooth = true;
    public boolean animated = true;
    public boolean pointVisible;
    public int fillColor = Color.GRAY;

    public int pointRadius = 1;
    public int selectedIndex = 0;

    public Path path=new Path();

    /**
     * Replaces the inherited empty list with the caller's list without copying it.
     */
    public CurveSeries(List<DataPoint> points) {
        this.points = points;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getPathColor() {
        return pathColor;
    }

    @Override
    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getPathWidth() {
        return pathWidth;
    }

    public Path getPath() {
        return path;
    }

    /**
     * Returns the int radius widened to float.
     */
    public float getPointRadius() {
        return pointRadius;
    }

    public boolean isPointVisible() {
        return pointVisible;
    }

    @Override
    public List<DataPoint> getPoints() {
        return points;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }
}
