package app.net.hosts;

import com.google.common.collect.y_2;

/**
 * Subclasses supply separate host collections for http and https.
 */
public abstract class GroupHosts {
    public abstract y_2<String> httpHosts();

    public abstract y_2<String> httpsHosts();
}
