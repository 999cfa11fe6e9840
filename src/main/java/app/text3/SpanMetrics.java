package app.text3;

/**
 * The box a span reserves in text: its width, its height above the baseline (ascent) and its
 * leading.
 */
public interface SpanMetrics {
    int getAscent();

    int getLeading();

    int getWidth();
}
