package app.view;

/**
 * 标记接口，无成员
 */
public interface Marker {
}
