package pageconfig;

/**
 * A page entry of the page monitor's config list, as the new page monitor's list type names it;
 * it has no members.
 */
public class PageWrapper {
}
