/*
 * Interface declaring nothing, so implementing it only adds the type.
 */
package sourceonly;

public interface Tagged{}
