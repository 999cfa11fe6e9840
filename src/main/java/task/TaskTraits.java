package task;

import java.util.Arrays;

/**
 * Represent a collection of details describing how to execute a task.
 */
public class TaskTraits {
  /**
   * The with* methods return copies, so deriving the BLOCKING variants leaves the base constants
   * unchanged.
   */
  public static final TaskTraits BEST_EFFORT =
          new TaskTraits().withPriority(0);
  public static final TaskTraits BEST_EFFORT_BLOCKING = BEST_EFFORT.withBlocking();
  public static final TaskTraits USER_VISIBLE =
          new TaskTraits().withPriority(1);
  public static final TaskTraits USER_VISIBLE_BLOCKING = USER_VISIBLE.withBlocking();
  public static final TaskTraits USER_BLOCKING =
          new TaskTraits().withPriority(2);
  public static final TaskTraits USER_BLOCKING_BLOCKING = USER_BLOCKING.withBlocking();

  public static final TaskTraits DEFAULT_TRAITS = new TaskTraits();

  static {
    // Set after construction because new traits default to false. The copy constructor does not
    // carry it, so copies of these traits lose it.
    DEFAULT_TRAITS.onUiThread = true;
  }

  /**
   * Derived by copying, so UI_THREAD and its variants all have onUiThread false.
   */
  public static final TaskTraits UI_THREAD = new TaskTraits().withSequenced().withPriority(2);
  /**
   * Same priority as UI_THREAD, so this is a distinct object that equals it.
   */
  public static final TaskTraits UI_THREAD_HIGH = UI_THREAD.withPriority(2);
  public static final TaskTraits UI_THREAD_LOW = UI_THREAD.withPriority(1);
  public static final TaskTraits UI_THREAD_BACKGROUND =
          UI_THREAD.withPriority(0);

  /**
   * As in the constants above: 0 is best effort, 1 user visible and 2 user blocking. New traits
   * default to 2.
   */
  public int priority = 2;
  public boolean blocking;
  public boolean sequenced;
  public byte extensionType;
  /**
   * The copy constructor shares this array rather than copying it. equals compares its contents.
   */
  public byte[] extension;
  public boolean onUiThread;

  public TaskTraits() {}

  public boolean hasExtension() {
    // extensionType 0 means no extension, whatever the extension array holds.
    return extensionType != 0;
  }

  /** Creates a new TaskTraits that is like this one but with the given priority. */
  public TaskTraits withPriority(int priority) {
    TaskTraits result = new TaskTraits(this);
    result.priority = priority;
    return result;
  }

  /**
   * Creates a new TaskTraits that is like this one but may block.
   */
  public TaskTraits withBlocking() {
    TaskTraits result = new TaskTraits(this);
    result.blocking = true;
    return result;
  }

  /**
   * Creates a new TaskTraits that is like this one but runs tasks in order.
   */
  public TaskTraits withSequenced() {
    TaskTraits result = new TaskTraits(this);
    result.sequenced = true;
    return result;
  }

  /**
   * Returns these traits if they are sequenced or have an extension, otherwise a sequenced copy.
   */
  public TaskTraits ensureSequenced() {
    return sequenced || hasExtension() ? this : withSequenced();
  }

  /** Copies all traits except onUiThread. */
  public TaskTraits(TaskTraits fromTraits) {
    this.priority = fromTraits.priority;
    this.blocking = fromTraits.blocking;
    this.sequenced = fromTraits.sequenced;
    this.extensionType = fromTraits.extensionType;
    this.extension = fromTraits.extension;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) return true;
    if (!(object instanceof TaskTraits)) return false;
    final TaskTraits taskTraits = (TaskTraits) object;
    return !(priority != taskTraits.priority
            || blocking != taskTraits.blocking
            || sequenced != taskTraits.sequenced
            || extensionType != taskTraits.extensionType
            || !Arrays.equals(extension, taskTraits.extension)
            || onUiThread != taskTraits.onUiThread);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. Arrays.hashCode of a null extension is 0, and overflow
    // simply wraps.
    int hash = 31;
    hash = 37 * hash + priority;
    hash = 37 * hash + (blocking ? 0 : 1);
    hash = 37 * hash + (sequenced ? 0 : 1);
    hash = 37 * hash + extensionType;
    hash = 37 * hash + Arrays.hashCode(extension);
    hash = 37 * hash + (onUiThread ? 0 : 1);
    return hash;
  }
}
