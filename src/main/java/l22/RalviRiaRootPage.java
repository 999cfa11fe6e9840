// The assets module's marker of the root assets page (the page that holds the
// all-assets page as one of its tabs). No root page implements it, so every all-assets page
// is a main page.
package l22;

public interface RalviRiaRootPage {
}
