/*
 * Empty interface whose only member is ParcelItem, a nested empty interface.
 */
package app.parcel;

public interface ParcelHost {
    interface ParcelItem { }
}
