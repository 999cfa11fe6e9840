/*
 * Immutable record of a text with int start, end and priority, all public final fields. Neither
 * constructor checks the values, so start may exceed end or the text length.
 */
package model;

public final class ItemSpec{

// Fields ======================================================================================================================================

  public final String text;
  public final int start;
  public final int end;
  public final int priority;

// Constructr ==================================================================================================================================

  public ItemSpec(final String text,final int start,final int end){
    this.text = text;
    this.start = start;
    this.end = end;
    // The three-argument form always sets priority to -1.
    this.priority = -1;
  }

  public ItemSpec(final String text,final int start,final int end,final int priority){
    this.text = text;
    this.start = start;
    this.end = end;
    this.priority = priority;
  }

}
