package com.velbeno.gifshow.widget.popup;

/**
 * How the dialog scheduler treats a dialog while others are showing or waiting (showType), and
 * where it stands among waiting dialogs (priority; lower goes first).
 */
public final class KwaiDialogOption {

  public enum ShowType {
    /** Shows at once, whatever else is showing. */
    SHOW_ANYWAY,
    /** Shows when nothing else does, else waits its turn. */
    SHOW_OR_ENQUEUE,
    /** Shows when nothing else does, else is dropped. */
    SHOW_OR_DISCARD
  }

  /** Dialogs that wait their turn. */
  public static final KwaiDialogOption DEFAULT = new KwaiDialogOption(ShowType.SHOW_OR_ENQUEUE, 100);
  /** The share dialog the user asked for shows at once. */
  public static final KwaiDialogOption SHARE_DIALOG_OPTION = new KwaiDialogOption(ShowType.SHOW_ANYWAY, 100);
  /** Dialogs that do not compete with others show at once. */
  public static final KwaiDialogOption NOT_AGAINST_OPTION = new KwaiDialogOption(ShowType.SHOW_ANYWAY, 100);

  public final ShowType showType;
  public final int priority;

  public KwaiDialogOption(ShowType showType, int priority) {
    this.showType = showType;
    this.priority = priority;
  }
}
