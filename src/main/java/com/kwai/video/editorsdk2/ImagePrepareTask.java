/*
 * Singleton front end that turns image-preparation calls into numbered commands on a NativeBridge,
 * passing arguments and results through a Parcel. Each method writes its arguments in a fixed
 * order, calls sendCommand, and reads any reply from that same Parcel.
 */
package com.kwai.video.editorsdk2;

import android.graphics.Bitmap;

import com.kwai.video.minecraft.model.EditorSdk2V2;
import com.kwai.video.minecraft.model.nano.Minecraft;

public class ImagePrepareTask extends NativeBridge {
    private ImagePrepareTask() {
        super(1, null);
    }

    public static ImagePrepareTask getInstance() {
        return ImagePrepareTask.InstanceHolder.getInstance2();
    }

    /**
     * Returns the long read back from the parcel after command 0, the same kind of value that
     * cancelById takes.
     */
    public long prepare(String input, String output, Minecraft.CropOptions crop, Minecraft.Size size, int priority) {
        Parcel p = new Parcel();
        p.writeString(input);
        p.writeString(output);
        p.writeObject(crop);
        p.writeObject(size);
        p.writeInt(priority);
        this.sendCommand(0, p);
        return p.readLong();
    }

    public void cancelByPath(String input) {
        Parcel p = new Parcel();
        p.writeString(input);
        this.sendCommand(1, p);
    }

    public void cancelById(long id) {
        Parcel p = new Parcel();
        p.writeLong(id);
        this.sendCommand(3, p);
    }

    /**
     * This bridge accepts no events, so any event sent to it fails at once.
     */
    @Override
    public void handleEvent(int eventType, Parcel parcel) {
        throw new UnsupportedOperationException("This method should not be invoked");
    }

    public Bitmap getImageFrame(EditorSdk2V2.TrackAsset trackAsset, Minecraft.Size size) {
        if (trackAsset == null)
            return null;
        Parcel p = new Parcel();
        p.writeObject(trackAsset.getMainClip());
        p.writeObject(size);
        // Sends the stream entry chosen by the probed file's videoStreamIndex, so
        // probedAssetFile() must be non-null; the Bitmap is read back from the parcel after
        // command 4.
        p.writeObject(trackAsset.probedAssetFile().streams(trackAsset.probedAssetFile().videoStreamIndex()));
        this.sendCommand(4, p);
        return (Bitmap)p.readObject();
    }

    /**
     * Holder idiom: instance is created when this class is first initialized, which the JVM does
     * exactly once, even under concurrent first calls.
     */
    public static class InstanceHolder {
        public static final ImagePrepareTask instance = new ImagePrepareTask();

        public InstanceHolder() {
        }

        public static ImagePrepareTask getInstance2() {
            return ImagePrepareTask.InstanceHolder.instance;
        }
    }
}
