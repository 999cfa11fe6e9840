// Stand-in for the editor engine's native command bridge (editor SDK), which no registry serves;
// its native engine is not part of this build, so no command reaches a native side.
package com.kwai.video.editorsdk2;

/**
 * A channel of the given type to the native engine: commands go out with a Parcel, events come
 * back through handleEvent. Without the engine a command is dropped and its parcel left as it was.
 */
public abstract class NativeBridge {
    protected final int bridgeType;
    protected final Object owner;

    public NativeBridge(int bridgeType, Object owner) {
        this.bridgeType = bridgeType;
        this.owner = owner;
    }

    protected void sendCommand(int command, Parcel parcel) {
    }

    public abstract void handleEvent(int eventType, Parcel parcel);
}
