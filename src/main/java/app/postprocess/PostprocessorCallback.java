/*
 * A single onUpdate notification, the type a repeated postprocessor is given.
 */
package app.postprocess;

public interface PostprocessorCallback {
    public void onUpdate();
}
