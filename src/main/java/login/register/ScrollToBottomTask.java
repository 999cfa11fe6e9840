package login.register;

public final class ScrollToBottomTask implements Runnable {

    @Override
    public final void run() {
        // ScrollView clamps scrollTo to its content range, so an overshooting y lands at the end.
        this.presenter.scrollView.scrollTo(0, this.presenter.scrollView.getBottom());
        return;
    }
    public ScrollToBottomTask(KeyboardScrollPresenter keyboardScrollPresenter) {
        this.presenter=keyboardScrollPresenter;
    }
    public final KeyboardScrollPresenter presenter;

}
