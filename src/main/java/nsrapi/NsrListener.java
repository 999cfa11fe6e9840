package nsrapi;

/** Told of an exception raised while an NSR (native-rendered) page is built. */
public interface NsrListener {
    void handleException(Exception e);
}
