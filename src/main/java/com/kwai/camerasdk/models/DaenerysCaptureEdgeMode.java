/*
 * Edge modes are handed over by wire number, 0 to 4. There is no forNumber, so getNumber is the
 * only mapping, and it throws for UNRECOGNIZED.
 */
package com.kwai.camerasdk.models;

import com.google.protobuf.Internal;

/** The camera's edge-enhancement mode; kEdgeModeDefault leaves the device's own mode. */
public enum DaenerysCaptureEdgeMode implements Internal.EnumLite {
    kEdgeModeDefault(0),
    kEdgeModeOff(1),
    kEdgeModeFast(2),
    kEdgeModeHighQuality(3),
    kEdgeModeZeroShutterLag(4),
    /**
     * Stands for a number this enum does not know, and has no real number of its own.
     */
    UNRECOGNIZED(-1),
    ;

    private final int value;

    DaenerysCaptureEdgeMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
