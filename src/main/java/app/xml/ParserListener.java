/*
 * Empty interface whose only member is ParseNode, a nested empty interface.
 */
package app.xml;

public interface ParserListener {
    interface ParseNode { }
}
