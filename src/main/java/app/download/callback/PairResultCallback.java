package app.download.callback;

public interface PairResultCallback {
    /**
     * Both values arrive in one call, so a receiver never sees one without the other.
     */
    void onPair(@g0.a_2 String first, @g0.a_2 String second);
}
