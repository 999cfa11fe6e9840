/*
 * Camera controller contract that reports the display rotation angle and follows the resume and
 * pause lifecycle.
 */
package app.camera2;

public interface CameraController2 {

    public int getDisplayOrientationAngle();

    public void onResume();

    public void onPause();

}
