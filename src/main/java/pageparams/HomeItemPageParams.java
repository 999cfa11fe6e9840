package pageparams;

import java.io.Serializable;

/**
 * A home page's params, passed in its arguments: whether its page flag is set and whether it
 * shows no loading.
 */
public class HomeItemPageParams implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean pageFlag;
    public boolean loadingDisabled;

    public boolean isLoadingDisabled() {
        return loadingDisabled;
    }
}
