/*
 * Field-less serializable type; instances carry no data, only their type.
 */
package app.model7;

import java.io.Serializable;

public final class EmptyInfo implements Serializable {
}
