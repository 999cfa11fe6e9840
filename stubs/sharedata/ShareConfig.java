// Stand-in for the share lib's share configuration, which no registry serves: what is being shared
// (its id and kind), as the panel hands it on.
package sharedata;

public class ShareConfig {
    public String mShareObjectId;
    public String mShareType;
}
