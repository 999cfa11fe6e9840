/*
 * Adds one public enabled flag to TextStyleAttr state, false until set.
 */
package app.kr.image;

public class ImageViewState extends TextStyleAttr {

    public boolean enabled;
}
