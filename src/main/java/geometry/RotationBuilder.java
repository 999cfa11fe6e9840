package geometry;

/**
 * Every call reuses the public vector and matrix fields as scratch, so one instance must not build
 * two rotations at once.
 */
public class RotationBuilder {
  public Vector32 vecA = new Vector32(), cross = new Vector32(), vecC = new Vector32(), vecD = new Vector32(), perp = new Vector32();
  public Matrix3 matF = new Matrix3(), matG = new Matrix3();
  public Vector32 spare = new Vector32();
  
  /**
   * Computes into result a rotation matrix that maps the direction to_a onto the direction to_b.
   * Parallel directions give the identity, anti-parallel directions a half turn about a perpendicular axis.
   */
  public void buildRotation(Vector32 to_a, Vector32 to_b, Matrix3 result) {
    // The cross product is kept in the field cross and, once normalized, becomes the shared second
    // column n of both frames.
    Vector32.cross(to_a, to_b, cross);
    // Only an exactly zero cross product takes this branch. A zero-length input also lands here
    // and gets the identity, since its dot product is 0.
    if (cross.length() == 0.0f) {
      // The directions are either parallel or antiparallel. Map to the identity if parallel
      // and to the 180 degree rotation about a perpendicular axis if anti-parallel.
      if (Vector32.dot(to_a, to_b) >= 0.0f) {
        result.setIdentity();
      } else {
        // Find the coordinate axis of the largest magnitude component of to_a.
        int largest;
        // The comparisons are strict, so ties go to the later axis: (1,1,1) picks z.
        if (Math.abs(to_a.x) > Math.abs(to_a.y)) {
          if (Math.abs(to_a.x) > Math.abs(to_a.z)) {
            largest = 0;
          } else {
            largest = 2;
          }
        } else if (Math.abs(to_a.y) > Math.abs(to_a.z)) {
          largest = 1;
        } else {
          largest = 2;
        }
        
        // The preceding axis (wrapping around) crossed with to_a gives a perpendicular direction.
        int other = largest-1;
        if (other < 0) other = 2;
        
        perp.setZero();
        perp.setComponent(other,1.0f);
        // perp is both input and output here; cross reads all inputs before it writes.
        Vector32.cross(to_a, perp, perp);
        perp.normalize();
        
        // Rotation vector of length pi about the perpendicular.
        axis.copyFrom(perp);
        axis.scale(Math.PI / axis.length());
        double x_sqr,y_sqr,z_sqr,xy,xz,yz;
        
        x_sqr = axis.x*axis.x;
        y_sqr = axis.y*axis.y;
        z_sqr = axis.z*axis.z;
        
        // (1 - cos(pi)) / pi^2 and sin(pi) / pi
        final double k = 0.20264236728467558;
        final double s = 0.0;
        double sk;
        
        result.set(0,0,1.0f - k*(y_sqr+z_sqr));
        result.set(1,1,1.0f - k*(z_sqr+x_sqr));
        result.set(2,2,1.0f - k*(x_sqr+y_sqr));
        
        xy = axis.x*axis.y*k;
        sk = s * axis.z;
        result.set(0,1,xy-sk);
        result.set(1,0,xy+sk);
        
        xz = axis.x*axis.z*k;
        sk = s * axis.y;
        result.set(0,2,xz+sk);
        result.set(2,0,xz-sk);
        
        yz = axis.y*axis.z*k;
        sk = s * axis.x;
        result.set(1,2,yz-sk);
        result.set(2,1,yz+sk);
      }
    } else {
      // Build the orthonormal frames F = (a, n, n x a) and G = (b, n, n x b), with n the
      // normalized cross product; the rotation is then G * F^T.
      vecC.copyFrom(to_a);
      vecD.copyFrom(to_b);
      cross.normalize();
      vecC.normalize();
      vecD.normalize();
      
      matF.setColumn(0, vecC);
      matF.setColumn(1, cross);
      Vector32.cross(cross, vecC, vecA);
      matF.setColumn(2, vecA);
      
      matG.setColumn(0, vecD);
      matG.setColumn(1, cross);
      Vector32.cross(cross, vecD, vecA);
      matG.setColumn(2, vecA);

      // Transpose F in place.
      double[] ftdata = matF.data;
      double tmp;
      // Swapping entries 1/3, 2/6 and 5/7 transposes a flat 3x3 array in either storage order. For
      // orthonormal F this is its inverse, and matF is left transposed.
      tmp = ftdata[1];
      ftdata[1] = ftdata[3];
      ftdata[3] = tmp;
      tmp = ftdata[2];
      ftdata[2] = ftdata[6];
      ftdata[6] = tmp;
      tmp = ftdata[5];
      ftdata[5] = ftdata[7];
      ftdata[7] = tmp;
      
      // result = G * F^T
      Matrix3.multiply(matG, matF, result);
    }
  }
  
  /**
   * Scratch used only by the half-turn branch.
   */
  public Vector32 axis = new Vector32();
}
