/*
 * Enum of three result constants, which take ordinals zero to two in this order: SUCCESS,
 * CLEAN_MASK, IGNORE.
 */
package tv.acfun.core.player.mask.model;

public enum ResultCode {
    SUCCESS,
    CLEAN_MASK,
    /**
     * 忽略
     */
    IGNORE;
}
