package graphics;

/**
 * The outline a graphics layer clips its content to and casts its shadow from; layers compare
 * shapes with equals.
 */
public interface Shape {
}
