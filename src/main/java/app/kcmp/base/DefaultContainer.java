/*
 * A plain, instantiable FlexContainer that adds no behavior of its own.
 */
package app.kcmp.base;

public class DefaultContainer extends FlexContainer {
}
