// Stands in for the React Native fork's modal fragment factory type (package modalhost), which no
// registry serves: what the fork's modal host asks for the fragment a modal's content shows in.
package modalhost;

import com.kwai.modal.KrnAbstractModalFragment;

public interface ModalFragmentProvider {
    KrnAbstractModalFragment createFragment();
}
