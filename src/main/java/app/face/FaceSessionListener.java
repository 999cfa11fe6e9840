/*
 * Receives the FaceService to use, and int status updates.
 */
package app.face;

public interface FaceSessionListener {
    void onSession(FaceService faceService);

    void onStatus(int i);
}
