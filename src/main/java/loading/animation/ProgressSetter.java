/*
 * Single-method target that receives one float value at a time.
 */
package loading.animation;

public interface ProgressSetter {
    void setValue(float value);
}
