/*
 * Per-node drawing state for a canvas element. Each node owns its own PaintState and PathState,
 * both built from the same Context, plus a command list that starts empty. The CanvasWrapper stays
 * null until setCanvas attaches one, and dirty and lastUpdate start at false and 0.
 */
package app.canvas;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kwui.node.BaseNode;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasNode extends BaseNode {

    public CanvasWrapper canvas;

    public boolean dirty;

    public long lastUpdate;

    public PaintState paintState;

    public PathState pathState;

    public List<Object> commands;

    public final PaintState getPaintState() {

        return this.paintState;

    }

    public final PathState getPathState() {

        return this.pathState;

    }

    public final CanvasWrapper getCanvas() {

        return this.canvas;

    }

    public final List<Object> getCommands() {

        return this.commands;

    }

    public CanvasNode(Context context) {

        Intrinsics.checkNotNullParameter(context, "context");

        this.paintState = new PaintState(context);

        this.pathState = new PathState(context);

        this.commands = new ArrayList<>();

    }

    public final void setCanvas(CanvasWrapper canvas) {

        this.canvas = canvas;

    }

}
