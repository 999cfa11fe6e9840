package app.request;

/**
 * Request helper that AppStatHelper hands out; its callers use it only as a type.
 */
public interface RequestHelper {
}
