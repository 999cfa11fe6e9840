package qrconfig;

import com.google.gson.annotations.SerializedName;

/**
 * One resolver's entry in the dispatch config: the resolver's action name, its priority and
 * level (type), whether a handled code still goes on to later resolvers, the platform it is
 * meant for and the URL conditions it must match.
 */
public class ResolverConfigItem {
    @SerializedName("action")
    public String mAction;
    @SerializedName("priority")
    public int mPriority;
    @SerializedName("type")
    public int mType;
    @SerializedName("eventThrough")
    public boolean mEventThrough;
    @SerializedName("platform")
    public String mPlatform;
    @SerializedName("matchCondition")
    public MatchCondition mMatchCondition;

    /** URL conditions: host and path whitelists and a regular expression. */
    public static class MatchCondition {
        @SerializedName("hosts")
        public String[] mHosts;
        @SerializedName("paths")
        public String[] mPaths;
        @SerializedName("regex")
        public String mRegex;
    }
}
