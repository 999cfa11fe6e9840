package publishstate;

/**
 * The introduction text typed on the publish page. Each change is passed to the listener, so
 * the page can re-check whether submit is enabled.
 */
public final class IntroductionStateHolder {

    public interface TextListener {
        void onTextChanged(String text);
    }

    public static final class IntroductionState {
        public String text = "";
        public TextListener listener;

        public final String getText() {
            return text;
        }

        public final void setText(String text) {
            this.text = text == null ? "" : text;
            if (listener != null) {
                listener.onTextChanged(this.text);
            }
        }

        public final void setListener(TextListener listener) {
            this.listener = listener;
        }
    }
}
