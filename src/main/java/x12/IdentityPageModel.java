// The identity tab page's model contract: the controller of its filter overlay.
// No page model implements it, so the all-assets page finds no identity filter.
package x12;

import y12.IdentityOverlayController;

public interface IdentityPageModel {
    IdentityOverlayController identityController();
}
