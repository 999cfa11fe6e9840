package container;

/** Told when a KRN container's content is ready. */
public interface ReadyListener {
    void onReady();
}
