package pageconfig;

import java.util.List;

/**
 * The page codes a page config applies to.
 */
public class PageContext {
    public List<String> pageCodes;
}
