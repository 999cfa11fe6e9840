/*
 * Mutable record of a timeline asset: its type, start and end times as doubles, and integer start
 * and end x positions, with getters only for x.
 */
package com.velbeno.gifshow.widget.gestures;

public class TimelineAssetInfo {

    public enum TimelineAssetType {
        NONE( ),
        TEXT( ),
        SUBTITLE( ),
        STICKER( ),
        TRACK( ),
        VIDEO_OPENING( );
    }

    public TimelineAssetType assetType;
    public double endTime;
    public double startTime;
    public int startX;
    public int endX;

    public int getEndX() {
        return endX;
    }

    public int getStartX() {
        return startX;
    }
}
