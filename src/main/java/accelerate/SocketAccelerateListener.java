package accelerate;

/**
 * Told by SocketAccelerateManager when the network layer marks a domain's sockets for acceleration
 * and when it takes the mark off.
 */
public interface SocketAccelerateListener {
    void onMark(String domain);

    void onCancelMark(String domain);
}
