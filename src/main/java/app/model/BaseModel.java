/*
 * Declares an empty abstract class to be extended, never instantiated directly itself.
 */
package app.model;

public abstract class BaseModel {
}
