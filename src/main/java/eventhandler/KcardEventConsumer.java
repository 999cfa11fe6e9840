package eventhandler;

import com.velbeno.gifshow.init.module.KcardInitModule;

import event.KcardEvent;

import io.reactivex.functions.Consumer;

import kcard.KCardManager;

import service.ServiceLocator;

/**
 * Hands the card events posted on the app's bus to the card manager (-1592356291).
 */
public final class KcardEventConsumer implements Consumer<KcardEvent> {

    public final KcardInitModule module;

    public KcardEventConsumer(KcardInitModule module) {
        this.module = module;
    }

    @Override
    public void accept(KcardEvent event) {
        ((KCardManager) ServiceLocator.get(-1592356291)).onEvent(event);
    }
}
