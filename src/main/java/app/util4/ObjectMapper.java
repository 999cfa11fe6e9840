/*
 * Mapper subtype that fixes the result type to Object whatever RT is.
 */
package app.util4;

public interface ObjectMapper<A, RT> extends Mapper<A,Object> {}
