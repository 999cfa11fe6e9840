/*
 * Converts a task extension to and from bytes, identified by an integer id.
 */
package task;

public interface ExtensionSerializer<Extension> {
  byte[] serialize(Extension extension);

  Extension deserialize(byte[] extension);

  int getId();
}
