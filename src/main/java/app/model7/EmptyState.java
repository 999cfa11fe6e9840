/*
 * Field-less serializable type; any instance is equivalent to another.
 */
package app.model7;

import java.io.Serializable;

public final class EmptyState implements Serializable {
}
