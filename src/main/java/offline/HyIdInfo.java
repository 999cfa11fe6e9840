package offline;

import java.util.List;

/**
 * The offline packages configured for pages of one host and path: the common packages (hyIds)
 * such pages may serve from beside those their own launch options name.
 */
public class HyIdInfo {
    public List<String> commonHyIds;
}
