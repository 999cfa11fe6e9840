// Stands in for the bubble style of the maker's popup library (com.kwai.library.widget.popup),
// which no registry serves: the drawables of the triangle on each side of a bubble, used unless
// useDefaultTriangle leaves the library's own triangle in place.
package com.kwai.library.widget.popup.bubble;

public final class BubbleStyle {

    public static int triangleLeftRes;
    public static int triangleTopRes;
    public static int triangleRightRes;
    public static int triangleBottomRes;
    public static boolean useDefaultTriangle = true;

    private BubbleStyle() {
    }
}
