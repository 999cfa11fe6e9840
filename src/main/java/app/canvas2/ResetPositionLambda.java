package app.canvas2;

import app.canvas2.CanvasPath;

import geometry.Offset;

import zh2.b2_2;

import zi2.l0_2;

public final class ResetPositionLambda implements yi2.l_2 {
    public final CanvasPath offset;
    public final long position;

    public ResetPositionLambda(CanvasPath offset, long position) {
        this.offset = offset;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath offset = this.offset;
        long position = this.position;
        l0_2.p((CanvasContext) obj, "<this>");
        // Sends nothing. It only subtracts position from the shared translation, so it must be
        // queued after the commands that need the shifted value.
        offset.translateX -= Offset.getX(position);
        offset.translateY -= Offset.getY(position);
        return b2_2.a;
    }
}
