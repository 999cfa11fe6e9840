/*
 * Holds one chart point: its label and x position, a highlighted flag, line width, radius, an
 * anchor x, and the x and y where its label is drawn. All fields start at 0, false or null.
 */
package app.chart2;

public class DataPoint {
    public String label;
    public float pointX;

    public boolean highlighted;
    public float lineWidth;
    public float radius;
    public float anchorX;
    public float labelX;
    public float labelY;

    public DataPoint() {
    }

    public DataPoint(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public float getLabelX() {
        return labelX;
    }

    public float getLabelY() {
        return labelY;
    }

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }
}
