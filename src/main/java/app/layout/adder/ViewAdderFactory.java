package app.layout.adder;

/**
 * Makes the adders a layout pass uses: one for views appended after the existing children, one
 * for views prepended before them.
 */
public interface ViewAdderFactory {
    ViewAdder createAppendAdder();

    ViewAdder createPrependAdder();
}
