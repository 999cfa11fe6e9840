package canvas;

/**
 * The style of a text the render engine draws; the tree reads none of its properties.
 */
public class TextProps {
}
