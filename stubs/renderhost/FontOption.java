// Stand-in for the render host's font option (no registry serves the render host): the options a
// font is loaded with; the tree reads none of them.
package renderhost;

public class FontOption {
}
