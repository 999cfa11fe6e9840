/*
 * Holds one axis label with the x and y position where it is placed, plus a visible flag that
 * starts true.
 */
package app.chart2;

public class AxisValue {
    public String label;

    public float pointX;
    public float pointY;

    public boolean visible = true;

    /**
     * Leaves label null, so toString prints label='null' until setLabel is called.
     */
    public AxisValue() {
    }

    public AxisValue(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public float getPointX() {
        return pointX;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getPointY() {
        return pointY;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    /**
     * Leaves out the visible flag.
     */
    @Override
    public String toString() {
        return "AxisValue{" +
                "label='" + label + '\'' +
                ", pointX=" + pointX +
                ", pointY=" + pointY +
                '}';
    }
}
