package com.kwai.kmp.module.user;

/**
 * The tier of a member's VIP plan; the drawer picks its background and title colours by it.
 */
public enum VipType {
    GOLD,
    PLATINUM,
    DIAMOND,
    BLACK_GOLD
}
