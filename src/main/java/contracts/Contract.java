/*
 * Declares no methods, so implementing it imposes nothing beyond the type.
 */
package contracts;

public interface Contract{}
