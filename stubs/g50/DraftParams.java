// Stand-in for a parameter class of the post SDK's bridge (no registry serves the SDK): the
// fields the page's call fills; the tree reads none of them.
package g50;

public class DraftParams {
}
