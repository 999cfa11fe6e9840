/*
 * Declares open and close operations, which take no arguments and return nothing.
 */
package app.channel;

public interface ChannelControl { void open(); void close(); }
