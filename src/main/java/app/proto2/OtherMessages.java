/*
 * Declares only an empty nested OtherMessageA interface.
 */
package app.proto2;

public interface OtherMessages {

    interface OtherMessageA {}
}
