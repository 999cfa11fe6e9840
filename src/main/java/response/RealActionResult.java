package response;

import java.io.Serializable;

/**
 * The server's answer to a real-action report (/rest/n/realaction); nothing reads its fields.
 */
public class RealActionResult implements Serializable {}
