package app.edit.state;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

import segmentation.MaskFrame;

/**
 * What the video mask page keeps in a private file named after its inference state: the mask
 * frames and the undo and redo stacks, so a restored draft gets its edit history back.
 */
public final class MaskSnapshot implements Serializable {
    @NotNull
    public ArrayList<MaskFrame> frames;
    @NotNull
    public LinkedList<VideoEditMaskStatus> undoStack;
    @NotNull
    public LinkedList<VideoEditMaskStatus> redoStack;

    public MaskSnapshot(@NotNull ArrayList<MaskFrame> frames, @NotNull LinkedList<VideoEditMaskStatus> undoStack, @NotNull LinkedList<VideoEditMaskStatus> redoStack) {
        this.frames = frames;
        this.undoStack = undoStack;
        this.redoStack = redoStack;
    }

    /**
     * An empty snapshot, used when no file could be read.
     */
    public MaskSnapshot() {
        this(new ArrayList<>(), new LinkedList<>(), new LinkedList<>());
    }

    @NotNull
    public final LinkedList<VideoEditMaskStatus> getUndoStack() {
        return this.undoStack;
    }

    @NotNull
    public final LinkedList<VideoEditMaskStatus> getRedoStack() {
        return this.redoStack;
    }
}
