package app.canvas2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A path kept as the canvas commands that draw it, replayed onto a canvas context by applyTo.
 * Points are stored as given; the path's translation is added when a command runs, so a shift
 * made between recording and drawing still applies.
 */
public class CanvasPath {
    public final List<Function1> commands = new ArrayList<>();
    public float translateX;
    public float translateY;
    public float startX;
    public float startY;
    public boolean closed;

    public void moveTo(float x, float y) {
        startX = x;
        startY = y;
        commands.add(new MoveToLambda(this, x, y));
    }

    public void lineTo(float x, float y) {
        commands.add(new TranslatedLineTo(this, x, y));
    }

    public void quadraticBezierTo(float controlX, float controlY, float endX, float endY) {
        commands.add(new QuadraticCurveLambda(this, controlX, controlY, endX, endY));
    }

    public void close() {
        closed = true;
    }

    public void applyTo(CanvasContext context) {
        for (Function1 command : commands) {
            command.invoke(context);
        }
    }
}
