/*
 * Four load modes, each pairing local or air with ONLY or FIRST.
 */
package com.kwai.kop.pecan;

public enum KskLoadMode {
    LOCAL_ONLY,
    LOCAL_FIRST,
    AIR_ONLY,
    AIR_FIRST
}
