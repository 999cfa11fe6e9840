/*
 * Supplies a single text label through getLabel.
 */
package app.label;

public interface LabelProvider {
    String getLabel();
}
