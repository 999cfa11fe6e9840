package geometry;

/**
 * This class represents a 3-vector.
 */
public class Vector32 {
  public double x,y,z;
  
  public double length() {
    return Math.sqrt(x*x+y*y+z*z);
  }
  
  /**
   * A zero vector is left unchanged instead of being divided by zero.
   */
  public void normalize() {
    double l = length();
    if (l != 0.0) this.scale(1.0f/l);
  }
  
  public void setZero() {
    x = y = z = 0.0f;
  }
  
  @Override
  public String toString() {
    // Example output: "{ 1.0, 0.0, -2.5 }".
    return "{ " + Double.toString(x) + ", " + Double.toString(y) + ", " + Double.toString(z) + " }";
  }

  //Sets vector components.
  public void set(double x_, double y_, double z_) {
    x = x_; y = y_; z = z_;
  }
  
  //Copies the values from another vector into this one.
  public void copyFrom(Vector32 other) {
    x = other.x;
    y = other.y;
    z = other.z;
  }
  
  //Multiplies each component by a scalar.
  public void scale(double scalar) {
    x *= scalar;
    y *= scalar;
    z *= scalar;
  }
  
  //Computes the dot product for two vectors.
  public static double dot(Vector32 v1, Vector32 v2) {
    return v1.x*v2.x+v1.y*v2.y+v1.z*v2.z; 
  }
  
  //Sets one component of the vector by index.
  public void setComponent(int i, double value) {
    if      (i==0) x = value;
    else if (i==1) y = value;
    else           z = value;
  }
  
  //Computes the cross product of two vectors, storing the result in the third.
  public static void cross(Vector32 v1, Vector32 v2, Vector32 result) {
    // All three components are computed before result is written, so result may be the same object
    // as v1 or v2.
    double x = v1.y*v2.z - v1.z*v2.y;
    double y = v1.z*v2.x - v1.x*v2.z;
    double z = v1.x*v2.y - v1.y*v2.x;
    result.set(x,y,z);
  }
  
  //Subtracts the second from the first vector, storing the result in the third.
  public static void subtract(Vector32 v1, Vector32 v2, Vector32 result) {
    result.set(v1.x-v2.x, v1.y-v2.y, v1.z-v2.z);
  }
}
