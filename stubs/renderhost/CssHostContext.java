// Stand-in for the render host's CSS context (no registry serves the render host): the host a text
// renderer is made for; the tree calls none of its members.
package renderhost;

public interface CssHostContext {
}
