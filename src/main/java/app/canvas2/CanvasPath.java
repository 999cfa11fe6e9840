package app.canvas2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A path kept as the canvas commands that draw it, replayed onto a canvas context by applyTo.
 * Points are stored as given; the path's translation is added when a command runs, so a shift
 * made between recording and drawing still applies.
 */
public class CanvasPath implements graphics.Path2 {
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

    public static final Companion Companion = new Companion();

    /** Arc commands the recorded path lambdas send to a canvas context. */
    public static final class Companion {
        /** A clockwise circular arc around (x, y); angles in radians. */
        public void arc(CanvasContext context, float x, float y, float radius, float startAngle, float endAngle) {
            CanvasPathKt.arc(context, x, y, radius, startAngle, endAngle, false);
        }

        /**
         * An arc of the oval centred on (x, y), angles in degrees, negative sweep counterclockwise.
         * forceMoveTo starts a new sub-path at the arc's start instead of joining it with a line.
         * The canvas draws circular arcs only, so an oval arc is sent as short line segments.
         */
        public void arcTo(CanvasContext context, float x, float y, float radiusX, float radiusY, float startAngle, float sweepAngle, boolean forceMoveTo) {
            double start = Math.toRadians(startAngle);
            double sweep = Math.toRadians(sweepAngle);
            float startX = x + radiusX * (float) Math.cos(start);
            float startY = y + radiusY * (float) Math.sin(start);
            if (forceMoveTo) {
                CanvasPathKt.moveTo(context, startX, startY);
            }
            if (radiusX == radiusY) {
                CanvasPathKt.arc(context, x, y, radiusX, (float) start, (float) (start + sweep), sweep < 0);
                return;
            }
            if (!forceMoveTo) {
                CanvasPathKt.lineTo(context, startX, startY);
            }
            int steps = Math.max(1, (int) Math.ceil(Math.abs(sweepAngle) / 5f));
            for (int i = 1; i <= steps; i++) {
                double angle = start + sweep * i / steps;
                CanvasPathKt.lineTo(context, x + radiusX * (float) Math.cos(angle), y + radiusY * (float) Math.sin(angle));
            }
        }
    }
}
