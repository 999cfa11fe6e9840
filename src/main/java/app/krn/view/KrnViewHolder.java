package app.krn.view;

/** The KRN bridge's holder of a page view, found by the view or by its index. */
public class KrnViewHolder {
}
