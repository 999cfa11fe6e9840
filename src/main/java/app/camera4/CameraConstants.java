/*
 * Shared, mutable default preview size of 800 by 480.
 */
package app.camera4;

public class CameraConstants {
    public static int previewWidth = 800;
    public static int previewHeight = 480;
}
