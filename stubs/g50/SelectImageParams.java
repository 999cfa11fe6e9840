// Stand-in for a parameter class of the post SDK's bridge (no registry serves the SDK): the
// fields the page's call fills; the tree reads only these.
package g50;

import java.util.List;

public class SelectImageParams {
    public String mCallback;
    public List<String> mSourceTypes;
}
