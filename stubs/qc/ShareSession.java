// Stand-in for the video editor SDK's session types, which the tree names only under the invented
// package qc: the cover seek bar's scale type, of which only DEFAULT is used.
package qc;

public final class ShareSession {
    private ShareSession() {
    }

    public enum ScaleType {
        DEFAULT
    }
}
