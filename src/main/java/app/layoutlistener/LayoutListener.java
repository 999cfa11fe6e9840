/*
 * Declares two callbacks, onMeasure and onLayout, and each takes two int arguments, w and h.
 */
package app.layoutlistener;

public interface LayoutListener { void onMeasure(int w, int h); void onLayout(int w, int h); }
