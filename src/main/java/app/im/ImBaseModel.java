/*
 * Empty abstract base class declaring no fields or methods.
 */
package app.im;

public abstract class ImBaseModel {
}
