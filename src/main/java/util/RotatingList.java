package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Items taken in turn: index points at the current one, subclasses decide how it moves on.
 */
public class RotatingList<T> {

  public final List<T> items = new ArrayList<>();

  public int index;

  public int size() {
    return items.size();
  }

  /**
   * The item at index; throws when there are no items.
   */
  public T currentUrl() {
    return items.get(index);
  }
}
