package com.kwai.kcmp.core.layout;

/**
 * RELATIVE nodes take part in the flex flow; ABSOLUTE ones are placed by their offsets alone.
 */
public enum FlexPositionType {
    RELATIVE,
    ABSOLUTE
}
