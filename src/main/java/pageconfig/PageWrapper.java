package pageconfig;

/**
 * A page entry of the page monitor's config list, as the new page monitor's list type names it;
 * nothing in the tree reads its members.
 */
public class PageWrapper {
}
