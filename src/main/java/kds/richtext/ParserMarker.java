/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package kds.richtext;

public interface ParserMarker {}
