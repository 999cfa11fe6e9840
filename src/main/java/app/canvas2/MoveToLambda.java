package app.canvas2;

import app.canvas2.CanvasPath;

import zh2.b2_2;

import zi2.l0_2;

public final class MoveToLambda implements yi2.l_2 {
    public final float startX;
    public final float startY;
    public final CanvasPath position;

    public MoveToLambda(CanvasPath position, float startX, float startY) {
        this.position = position;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath position = this.position;
        float startX = this.startX;
        float startY = this.startY;
        CanvasContext context = (CanvasContext) obj;
        l0_2.p(context, "<this>");
        // The start point is stored untranslated. The path's translation is added when this runs,
        // so shifts made in between still apply.
        CanvasPathKt.moveTo(context, position.translateX + startX, position.translateY + startY);
        return b2_2.a;
    }
}
