package geometry;

public class AxisAngleRotation {
  public static Vector32 scratchA = new Vector32(), scratchB = new Vector32(), scratchC = new Vector32(), scratchD = new Vector32(), scratchE = new Vector32();
  public static Matrix3 matF = new Matrix3(), matG = new Matrix3();
  public static Vector32 scratchH = new Vector32(), scratchI = new Vector32();
  
  /**
   * Converts a rotation vector (the axis scaled by the angle) into a rotation matrix.
   */
  public static void axisAngleToMatrix(Vector32 axis, Matrix3 mat) {
    // Fills mat with I + s[a]x + k[a]x^2 for the rotation vector a. Example: a = (0,0,pi/2) gives
    // s = 2/pi and k = 4/pi^2, with entries (0,1) = -1, (1,0) = 1 and (2,2) = 1: a quarter turn
    // about z.
    double angle_sqr = Vector32.dot(axis,axis);
    double angle = Math.sqrt(angle_sqr);
    
    // k is (1-cos(angle))/angle^2 and s is sin(angle)/angle.
    double k = .5, s;
    
    // Below 1e-8, k keeps its limit value 0.5. From 1e-6 up, and also for NaN, the exact branch
    // runs. In between, both terms use series.
    if(angle_sqr<1.e-8)
    {// Near zero rotation: series approximation of sin(angle)/angle.
      // The coefficient is 1/6 in float precision.
      s=1-angle_sqr*.1666666716337204;
    }
    else if(!(angle_sqr<1.e-6)){
      // Rotations of a reasonable angle use the exact trigonometric terms.
      double i_angle=1/angle;
      s=Math.sin(angle)*i_angle;
      k=i_angle*i_angle*(1-Math.cos(angle));
    }
    else{
      // Small rotation: series approximations of both terms.
      k=.5-.0416666679084301 * angle_sqr;
      double t=angle_sqr*.1666666716337204;
      s=1-t*(1-.3*t);
    }
      
    double x_sqr,y_sqr,z_sqr,xy,xz,yz,sk;
    
    x_sqr = axis.x*axis.x;
    y_sqr = axis.y*axis.y;
    z_sqr = axis.z*axis.z;
    
    mat.set(0,0,1-k*(y_sqr+z_sqr));
    mat.set(1,1,1-k*(z_sqr+x_sqr));
    mat.set(2,2,1-k*(x_sqr+y_sqr));
    
    xy = axis.x*axis.y*k;
    sk = s * axis.z;
    mat.set(0,1,xy-sk);
    mat.set(1,0,xy+sk);
    
    xz = axis.x*axis.z*k;
    sk = s * axis.y;
    mat.set(0,2,xz+sk);
    mat.set(2,0,xz-sk);
    
    yz = axis.y*axis.z*k;
    sk = s * axis.x;
    mat.set(1,2,yz-sk);
    mat.set(2,1,yz+sk);
  }
}
