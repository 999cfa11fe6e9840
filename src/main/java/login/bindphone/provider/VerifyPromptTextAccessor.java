/*
 * Exposes the verify fragment's prompt text for VERIFY_MOBILE_PROMPT_TEXT. Reads and writes act
 * directly on the fragment field.
 */
package login.bindphone.provider;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.login.bind.fragment.VerifyFragment;

public class VerifyPromptTextAccessor extends Accessor {
    public final VerifyFragment fragment;
    public final VerifyFragmentBinder owner;

    public VerifyPromptTextAccessor(VerifyFragmentBinder owner, VerifyFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public Object get() {
        return this.fragment.verifyPromptText;
    }

    @Override
    public void set(Object value) {
        // Any value other than a String or null throws ClassCastException.
        this.fragment.verifyPromptText = (String) value;
    }
}
