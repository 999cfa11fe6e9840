/*
 * Supplies the modal host with its fragment: each createFragment call builds and returns a new
 * modal fragment instance.
 */
package modal;

import com.kwai.framework.krn.bridges.viewmanager.modal.KwaiKrnModalFragment;
import com.kwai.modal.KrnAbstractModalFragment;

import modalhost.ModalFragmentProvider;

public class ModalFragmentFactory implements ModalFragmentProvider {
    @Override
    public KrnAbstractModalFragment createFragment() {
        return new KwaiKrnModalFragment();
    }
}
