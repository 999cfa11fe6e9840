/*
 * Single-method contract for stopping pending work, marked deprecated.
 */
package animation;

@Deprecated
public interface Cancellable
{
    void cancel();
}
