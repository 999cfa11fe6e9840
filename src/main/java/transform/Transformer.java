/*
 * Generic one-method interface turning a TransformInput<T> into a T.
 */
package transform;

public interface Transformer<T>{T transform(TransformInput<T> e);}
