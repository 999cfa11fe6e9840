/*
 * Turns a range and an elapse value into a single float result.
 */
package refresh;

public interface Curve {

    float interpolate(float range, float elapse);
}
