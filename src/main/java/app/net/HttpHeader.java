/*
 * A single HTTP header, stored as a mutable name and value pair.
 */
package app.net;

public class HttpHeader
{
    public String name;
    public String value;
}
