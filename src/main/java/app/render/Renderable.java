/*
 * Interface without methods; implementers take on no required behaviour.
 */
package app.render;

public interface Renderable {
}
