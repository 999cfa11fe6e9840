/*
 * Callback interface whose single method is invoked on dismissal.
 */
package dismissal;

public interface Dismissible{void onDismiss();}
