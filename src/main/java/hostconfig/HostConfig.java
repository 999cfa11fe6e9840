package hostconfig;

/** One configured host: its name and whether it is reached over https. */
public class HostConfig {
    public String mHost;
    public boolean mIsHttps;
}
