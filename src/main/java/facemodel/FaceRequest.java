package facemodel;

/**
 * What a face recognition flow is started with: its title, the request code its result comes back
 * under, and the recognition type and mode (0 leaves each at its default).
 */
public class FaceRequest {
    public String title;
    public int requestCode;
    public int type;
    public int mode;
}
