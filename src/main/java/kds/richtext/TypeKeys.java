/*
 * Holds a single shared constant, the string key "type".
 */
package kds.richtext;

public interface TypeKeys {
  String TYPE = "type";
}
