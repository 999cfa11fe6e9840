/*
 * Adapter over the raw ItemCallback that supplies onMessage by casting its argument to the SDK
 * message type. Subclasses still implement onSuccess, onCancel and onFailure.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMessage;

public abstract class MessageCallbackAdapter implements ItemCallback {

    @Override
    public void onMessage(Object msgObj) {
        KwaiMessage msg = (KwaiMessage) msgObj;
    }
}
