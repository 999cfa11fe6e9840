/*
 * Fieldless placeholder type with no members beyond its implicit constructor.
 */
package valmedex.model;

public final class EmptyModel {

}
