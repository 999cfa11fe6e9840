/*
 * A postprocessor that also accepts a callback through setCallback.
 */
package app.postprocess;

public interface RepeatedPostprocessor extends Postprocessor {
    public void setCallback(PostprocessorCallback callback);
}
