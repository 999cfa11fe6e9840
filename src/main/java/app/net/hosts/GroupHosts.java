/*
 * Abstract pair of immutable host-name sets, one for HTTP and one for HTTPS.
 */
package app.net.hosts;

import com.google.common.collect.ImmutableSet;

public abstract class GroupHosts {
    public abstract ImmutableSet<String> httpHosts();

    public abstract ImmutableSet<String> httpsHosts();
}
