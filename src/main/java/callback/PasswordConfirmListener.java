package callback;

/**
 * Answer to the weak-password dialog: keep the password and go on, or go back and change it.
 */
public interface PasswordConfirmListener {
    void onConfirm();

    void onModify();
}
