/*
 * Mutable pair of boolean flags, both false until assigned.
 */
package config2;

public final class FlagPair {
    public boolean primary;
    public boolean secondary;
}
