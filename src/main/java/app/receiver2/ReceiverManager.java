/*
 * Process-wide singleton that wraps calls in Android Message objects and posts them through one
 * MessageDispatcher, and registers a broadcast receiver on that dispatcher's context. getInstance
 * builds it lazily from the first Context it is given, and sendMessage and sendFlush differ only
 * in their what code and payload.
 */
package app.receiver2;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Message;

import com.kuaishou.dfp.receiver.ActionReceiver;
import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import java.util.Objects;

import delegate.ReceiverDelegate;
import dispatch.MessageDispatcher;
import payload.MessagePayload;
import util.ByteUtils;

public class ReceiverManager {
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a half-built
     * instance to another thread.
     */
    public static volatile ReceiverManager instance;
    public ReceiverDelegate helper;
    public MessageDispatcher messenger;

    /**
     * Once the instance exists, later calls return it and ignore their Context argument.
     */
    public static ReceiverManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReceiverManager.class) {
                if (instance == null) {
                    instance = new ReceiverManager(context);
                }
            }
        }
        return instance;
    }

    public void sendFlush() {
        Message mMessage = new Message();
        mMessage.what = 6;
        this.messenger.post(mMessage);
    }

    public void sendMessage(MessagePayload payload) {
        Message mMessage = new Message();
        mMessage.what = 1;
        mMessage.obj = payload;
        this.messenger.post(mMessage);
    }

    public ReceiverManager(Context context) {
        this.messenger = new MessageDispatcher(context);
    }

    public void registerReceivers() {
        MessageDispatcher mainProcessMessenger = messenger;
        Objects.requireNonNull(mainProcessMessenger);
        try {
            // Registration happens once per dispatcher; later calls see a non-null receiver and do
            // nothing.
            if (mainProcessMessenger.receiver == null) {
                mainProcessMessenger.receiver = new ActionReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.kw.r.p");
                filter.addAction("com.kw.rp.ch.action");
                filter.addAction("com.kw.rr.tt.dd");
                filter.addAction("com.kw.rr.yy.ddd");
                UniversalReceiver.registerReceiver(mainProcessMessenger.context, mainProcessMessenger.receiver, filter);
            }
        } catch (Throwable throwable) {
            ByteUtils.logError(throwable);
        }
    }
}
