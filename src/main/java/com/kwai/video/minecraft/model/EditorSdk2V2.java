/*
 * Holds an editor project as plain mutable objects: a VideoEditorProject owns an array of
 * TrackAsset entries plus output size, margin and padding colours and mute flags. toByteArray
 * walks those fields in a fixed order through a DataOutputStream, so equal field values give equal
 * bytes. The bytes leave out each TrackAsset's probed file and main clip. Of the nested objects
 * they keep only the range's start and duration and the four colour channels.
 */
package com.kwai.video.minecraft.model;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.kwai.video.minecraft.model.nano.Minecraft;
import com.kwai.video.norsatra2.model.ImmutableArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The editor SDK's project model (version 2), as plain Java objects read and written through their
 * accessors.
 */
public final class EditorSdk2V2 {

    /**
     * No instances: the class only groups the nested model types.
     */
    private EditorSdk2V2() {
    }

    /** One media file placed in a project: its path, speed, volume and the range played. */
    public static final class TrackAsset {
        private String assetPath;
        private long assetId;
        /**
         * Starts at 1.0, so an asset whose speed or volume is never set writes 1.0 into
         * toByteArray's bytes.
         */
        private double assetSpeed = 1.0;
        private double volume = 1.0;
        private EditorSdk2.TimeRange clippedRange;
        /**
         * Not written by toByteArray, so two projects that differ only here give equal bytes.
         */
        private EditorSdk2.ProbedFile probedAssetFile;
        /**
         * Made once per asset and final; getMainClip hands out this same object, so changes made
         * through it stay on this asset. It is not written by toByteArray.
         */
        private final Minecraft.KSAVClip mainClip = new Minecraft.KSAVClip();

        public String assetPath() {
            return assetPath;
        }

        public void setAssetPath(String assetPath) {
            this.assetPath = assetPath;
        }

        public void setAssetId(long assetId) {
            this.assetId = assetId;
        }

        public double assetSpeed() {
            return assetSpeed;
        }

        public void setAssetSpeed(double assetSpeed) {
            this.assetSpeed = assetSpeed;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        /** The part of the file played, in file seconds; null plays the whole file. */
        public EditorSdk2.TimeRange clippedRange() {
            return clippedRange;
        }

        public void setClippedRange(EditorSdk2.TimeRange clippedRange) {
            this.clippedRange = clippedRange;
        }

        public EditorSdk2.ProbedFile probedAssetFile() {
            return probedAssetFile;
        }

        public void setProbedAssetFile(EditorSdk2.ProbedFile probedAssetFile) {
            this.probedAssetFile = probedAssetFile;
        }

        /** The timeline clip this asset plays as. */
        public Minecraft.KSAVClip getMainClip() {
            return mainClip;
        }
    }

    /** A project: its track assets in play order, output size, colours and mute flags. */
    public static final class VideoEditorProject {
        /**
         * Starts empty, so before any setTrackAssets call trackAssetsSize is 0 and toByteArray
         * writes a count of 0.
         */
        private TrackAsset[] trackAssets = new TrackAsset[0];
        private int projectOutputWidth;
        private int projectOutputHeight;
        private Minecraft.Color marginColor;
        private Minecraft.Color paddingColor;
        private int muteFlags;

        public int trackAssetsSize() {
            return trackAssets.length;
        }

        public TrackAsset trackAssets(int index) {
            // An index outside 0 to trackAssetsSize()-1 throws ArrayIndexOutOfBoundsException.
            return trackAssets[index];
        }

        public ImmutableArray<TrackAsset> trackAssets() {
            // ImmutableArray clones the array it is given, so each call builds a fresh copy of the
            // references.
            return new ImmutableArray<>(trackAssets);
        }

        public void setTrackAssets(TrackAsset[] trackAssets) {
            // Clones only the array, so later changes to the caller's array slots don't reach the
            // project, while edits to a TrackAsset it holds do. A null argument throws
            // NullPointerException.
            this.trackAssets = trackAssets.clone();
        }

        /** 0 when not set: the size then follows the assets. */
        public int projectOutputWidth() {
            return projectOutputWidth;
        }

        public void setProjectOutputWidth(int projectOutputWidth) {
            this.projectOutputWidth = projectOutputWidth;
        }

        public int projectOutputHeight() {
            return projectOutputHeight;
        }

        public void setProjectOutputHeight(int projectOutputHeight) {
            this.projectOutputHeight = projectOutputHeight;
        }

        public void setMarginColor(Minecraft.Color marginColor) {
            this.marginColor = marginColor;
        }

        public void setPaddingColor(Minecraft.Color paddingColor) {
            this.paddingColor = paddingColor;
        }

        /** Which of the project's sounds are muted, as bit flags. */
        public void setMuteFlags(int muteFlags) {
            this.muteFlags = muteFlags;
        }

        /** The project's content as bytes: equal projects give equal bytes. */
        public byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                // The count comes first so a reader knows how many asset records follow.
                out.writeInt(trackAssets.length);
                for (TrackAsset asset : trackAssets) {
                    // writeUTF cannot take null, so a null path is written as an empty string and
                    // gives the same bytes as "". Example record: path "a.mp4" with no range takes
                    // 2+5 bytes of UTF, 8 of id, 8+8 of speed and volume and 1 flag byte, 32 in
                    // all.
                    out.writeUTF(asset.assetPath == null ? "" : asset.assetPath);
                    out.writeLong(asset.assetId);
                    out.writeDouble(asset.assetSpeed);
                    out.writeDouble(asset.volume);
                    // The flag says whether two doubles follow; with a range the record grows by
                    // 16 bytes.
                    out.writeBoolean(asset.clippedRange != null);
                    if (asset.clippedRange != null) {
                        out.writeDouble(asset.clippedRange.start());
                        out.writeDouble(asset.clippedRange.duration());
                    }
                }
                // An unset size is written as 0, the same way as any set size.
                out.writeInt(projectOutputWidth);
                out.writeInt(projectOutputHeight);
                writeColor(out, marginColor);
                writeColor(out, paddingColor);
                out.writeInt(muteFlags);
            } catch (IOException e) {
                // Writing to a ByteArrayOutputStream does no real I/O, but writeUTF throws
                // UTFDataFormatException for a path whose encoding exceeds 65535 bytes. That
                // surfaces here as an unchecked exception.
                throw new IllegalStateException(e);
            }
            // Read only after the try block has closed, and so flushed, the DataOutputStream.
            return bytes.toByteArray();
        }

        private static void writeColor(DataOutputStream out, Minecraft.Color color) throws IOException {
            // A null colour costs one false byte; a set one is a true byte plus four floats, 17
            // bytes in all.
            out.writeBoolean(color != null);
            if (color != null) {
                out.writeFloat(color.red());
                out.writeFloat(color.green());
                out.writeFloat(color.blue());
                out.writeFloat(color.alpha());
            }
        }
    }
}
