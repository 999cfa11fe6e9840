/*
 * Lazy singleton: the holder class creates the one instance on the first getInstance call, and the
 * private constructor blocks any other.
 */
package privacy.hook;

public class SharedInstance {
  private static class InstanceHolder {
    static final SharedInstance instance = new SharedInstance();
  }
  
  private SharedInstance() {
  }
  
  public static SharedInstance getInstance() {
    return InstanceHolder.instance;
  }
  
}
