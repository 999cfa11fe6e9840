package retrieve;

import java.io.Serializable;

/**
 * The server's answer to the choice of a password reset method (AccountApi.selectResetMethod).
 */
public class MultiRetrieveTState implements Serializable {}
