/*
 * Single-method callback that reports progress as an int value.
 */
package cydalor;

public interface IntProgressListener{void onProgress(final int progress);}
