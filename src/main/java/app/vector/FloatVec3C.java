/*
 * Bare three-float record with public x, y and z fields and no logic.
 */
package app.vector;

public class FloatVec3C {
    public float x;
    public float y;
    public float z;
}
