/*
 * Enum of four constants, which take ordinals zero to three in this order: NORMAL, TEXTURE,
 * SURFACE, OTHER.
 */
package tv.acfun.core.player.mask;

public enum RenderType {
    NORMAL,
    TEXTURE,
    SURFACE,
    OTHER;
}
