/*
 * Declares an empty interface that groups implementing types without requiring any methods.
 */
package app.data2;

public interface Packet {
}
