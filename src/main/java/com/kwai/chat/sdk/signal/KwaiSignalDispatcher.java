/*
 * Routes signal commands for each business line. A static BizDispatcher keeps one dispatcher per
 * sub-business key. Each instance maps listeners to the signals they registered and keeps the
 * union of those signals, both guarded by a lock on mSignalListeners. On the receive side,
 * isAcceptCmd checks the union, onPush hands work to TaskExecutor, dispatchSignal calls the
 * matching listeners, and onReceive forwards packet lists to a ShareSession. On the send side,
 * Packets tagged with the sub-business go to the static PacketSender set by init. Before init,
 * sends log an error, and sync sends return an error packet.
 */
package com.kwai.chat.sdk.signal;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import client.SendCallback;
import client.ShareSession;

import com.kwai.chat.sdk.utils.Supplier;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.log.LogUtil2;

import params.PacketParams;

import protocol.AppInfo;
import protocol.Packet;

import push.PushDataListener;

import support.EvtaLioViewAdapter;
import support.PushTask;
import support.UserInfo;

/**
 * @desc 信令分发器
 */
@Keep
public class KwaiSignalDispatcher {

    public final String TAG = "KwaiSignalDispatcher";

    /**
     * Ten seconds in milliseconds, used by the sendSync overloads that take no timeout.
     */
    public static final int COMMON_TIMEOUT = 10 * 1000;

    public static Supplier<UserInfo> sUserInfoSupplier;
    /**
     * Static, so one sender serves every dispatcher. It stays null until init runs.
     */
    public static PacketSender mPacketSender;

    public interface PacketSender {
        void sendAsyncPacket(Packet packet, boolean isForce);

        void sendAsyncWithListener(Packet packet, int timeout, SendCallback callback);

        Packet sendSyncPacket(Packet packet, int timeout);
    }

    /**
     * Null and "" keys reach create as "0", so they share the main dispatcher.
     */
    public static final BizDispatcher<KwaiSignalDispatcher> mDispatcher = new BizDispatcher<KwaiSignalDispatcher>() {

        @Override
        public KwaiSignalDispatcher create(String key) {
            return new KwaiSignalDispatcher(key);
        }
    };

    /**
     * Initial capacity for the send-time map and each per-listener signal set.
     */
    public static final int INIT_CAPACITY_NUM = 2;

    // listener -> signals
    public final Map<EvtaLioViewAdapter, Set<String>> mSignalListeners = new ConcurrentHashMap<>();

    // 对应所有的信令集合
    public final Set<String> mSupportSignals = new HashSet<>();

    // 记录发送信令的时间 ms
    public static Map<String, Long> mSendAsyncTimeMap = Collections.synchronizedMap(new HashMap<String, Long>(INIT_CAPACITY_NUM));

    /**
     * Kept as given. build maps main-business values to null before they are put on a packet.
     */
    public final String mSubBiz;

    public static KwaiSignalDispatcher get(String subBiz) {
        return mDispatcher.get(subBiz);
    }

    public static void init(Supplier<UserInfo> userSupplier, Supplier<AppInfo> appInfo, PacketSender packetSender) {
        sUserInfoSupplier = userSupplier;
        mPacketSender = packetSender;

    }

    /**
     * Receives every packet list passed to onReceive. It is null until setPushPacketListener is
     * called.
     */
    public ShareSession mClientPacketListener = null;

    public KwaiSignalDispatcher(String subBiz) {
        mSubBiz = subBiz;
    }

    public void setPushPacketListener(ShareSession listener) {
        mClientPacketListener = listener;
    }

    public PushDataListener mKwaiPushDataListener = new PushDataListener() {
        @Override
        public boolean isAcceptCmd(String cmd) {
            // mSupportSignals is a plain HashSet. In this class it is read and written only while
            // this lock is held.
            synchronized (mSignalListeners) {
                return mSupportSignals.contains(cmd);
            }
        }

        @Override
        public void onPush(String cmd, byte[] payload) {
            // The command and payload are handed to TaskExecutor inside a PushTask that also holds
            // this listener.
            TaskExecutor.execute(new PushTask(this, cmd, payload));
        }
    };

    public boolean isAcceptCmd(String command) {
        return mKwaiPushDataListener.isAcceptCmd(command);
    }


    public void handlePush(String command, byte[] payload) {
        mKwaiPushDataListener.onPush(command, payload);
    }

    /**
     * Builds a copy of the matching listeners under the lock. Callbacks then run on the copy,
     * outside the lock, and are not affected by registrations made while they run.
     */
    public final List<EvtaLioViewAdapter> getFilterSignalListeners(String signal) {
        List<EvtaLioViewAdapter> listenerList = new ArrayList<>();
        synchronized (mSignalListeners) {
            for (Map.Entry<EvtaLioViewAdapter, Set<String>> entry : mSignalListeners.entrySet()) {
                if (entry.getValue().contains(signal)) {
                    listenerList.add(entry.getKey());
                }
            }
        }
        return listenerList;
    }

    /**
     * The subBiz argument is passed to listeners as given and is not checked against mSubBiz.
     */
    public void dispatchSignal(String subBiz, String command, byte[] payload) {
        List<EvtaLioViewAdapter> matchListenerList = getFilterSignalListeners(command);

        for (EvtaLioViewAdapter listener : matchListenerList) {
            listener.onSignalReceive(subBiz, command, payload);
        }
    }

    public void onReceive(List<Packet> retList) {
        // Null packets in the list are skipped for logging only. The list itself is forwarded even
        // when it is null or empty.
        if (retList != null && !retList.isEmpty()) {
            for (int i = 0; i < retList.size(); i++) {
                Packet packet = retList.get(i);
                if (packet != null) {
                    LogUtil2.debugWithTag(TAG,
                            "onRecvDS cmd=" + packet.getCmd() + ", seq=" + packet.getSeq());
                }
            }
        }

        // 转发命令
        ShareSession listener = mClientPacketListener;
        // The field is read once into a local, so a concurrent setPushPacketListener(null) cannot
        // clear it between the null check and the call.
        if (listener != null) {
            listener.onReceive(retList);
        }
    }

    /**
     * 注册信令
     *
     * @param signals 信令
     */
    public void registerSignalListener(@NonNull EvtaLioViewAdapter listener, String... signals) {
        // A null listener, a null array or an empty array registers nothing.
        if (listener == null || signals == null || signals.length == 0) {
            return;
        }
        synchronized (mSignalListeners) {
            // The union set is updated before the listener's own set, inside the same lock, so
            // isAcceptCmd never sees a listener's signal missing from the union.
            mSupportSignals.addAll(Arrays.asList(signals));
            LogUtil2.infoWithTag(TAG, "registerSignalListener listener = " + listener.hashCode() + " signal = " + Arrays.toString(signals));
            Set<String> listenerSupportSignals = mSignalListeners.get(listener);
            if (listenerSupportSignals == null) {
                listenerSupportSignals = new HashSet<>(INIT_CAPACITY_NUM);
                mSignalListeners.put(listener, listenerSupportSignals);
            }
            listenerSupportSignals.addAll(Arrays.asList(signals));
        }
    }

    /**
     * listener must be non-null, since hashCode is called on it. For each signal of the removed
     * listener, the signal leaves the union only if no remaining listener still has it. For
     * example, with A holding {x, y} and B holding {y}, removing A drops x and keeps y.
     */
    public void unregisterSignalListener(EvtaLioViewAdapter listener) {
        synchronized (mSignalListeners) {
            LogUtil2.infoWithTag(TAG, "unregisterSignalListener listener = " + listener.hashCode());
            Set<String> signals = mSignalListeners.remove(listener);
            if (signals != null) {
                for (String signal : signals) {
                    Set<Map.Entry<EvtaLioViewAdapter, Set<String>>> entries = mSignalListeners.entrySet();
                    if (entries != null && entries.iterator() != null) {
                        // 是否存在处理该信令的listener
                        boolean contains = false;
                        for (Map.Entry<EvtaLioViewAdapter, Set<String>> entry : entries) {
                            contains = entry.getValue().contains(signal);
                            if (contains) {
                                break;
                            }
                        }
                        // 如果不存在处理该信令的listener，就删除该signal
                        if (!contains && mSupportSignals.size() > 0) {
                            mSupportSignals.remove(signal);
                        }
                    }
                }
            }
        }
    }

    public Packet sendSync(String cmd, byte[] data) {
        return sendSync(cmd, data, COMMON_TIMEOUT);
    }

    public Packet sendSync(Packet packet) {
        return sendSync(packet, COMMON_TIMEOUT);
    }

    public final Packet build(String cmd, byte[] payload) {
        return build(cmd, null, payload);
    }

    /**
     * 发送同步请求
     */
    public Packet sendSync(Packet packet, int timeout) {
        // The static sender is read once into a local so that the null check and the send use the
        // same object.
        PacketSender sender = mPacketSender;
        if (sender == null) {
            LogUtil2.errorWithTag(TAG, "IMSDK not init, sendSync mPacketSender is null");
            Packet errPacket = new Packet();
            // Sync callers get a packet carrying error code 1016 instead of an exception or a
            // null.
            errPacket.setErrorCode(1016);
            return errPacket;
        }

        return sender.sendSyncPacket(packet, timeout);
    }

    public Packet sendSync(String cmd, byte[] data, int timeout) {
        return sendSync(cmd, null, data, timeout);
    }

    public Packet sendSync(String cmd, String subSubBiz, byte[] data) {
        return sendSync(cmd, subSubBiz, data, COMMON_TIMEOUT);
    }

    public Packet sendSync(String cmd, String subSubBiz, byte[] data, int timeout) {
        Packet packet = build(cmd, subSubBiz, data);
        return sendSync(packet, timeout);
    }

    /**
     * Main-business dispatchers send a null sub-business: "0" becomes null, while "7" stays "7".
     * subSubBiz goes into the packet's extra field.
     */
    public final Packet build(String cmd, String subSubBiz, byte[] payload) {
        PacketParams pp = new PacketParams();
        String subBiz = BizDispatcher.getNonMainOrNull(mSubBiz);
        pp.subBiz = subBiz;
        pp.cmd = cmd;
        pp.extra = subSubBiz;
        pp.payload = payload;

        Packet packet = new Packet();

        packet.setCmd(pp.cmd);
        packet.setPayload(pp.payload);
        packet.setSubBiz(pp.subBiz);
        packet.setExtra(pp.extra);
        return packet;
    }

    public void sendAsync(String cmd, byte[] data, boolean isForce) {
        if (mPacketSender == null) {
            LogUtil2.errorWithTag(TAG, "IMSDK not init, sendAsync mPacketSender is null");
            return;
        }

        // The current time is stored per command in a static map shared by all dispatchers, and a
        // later send overwrites it.
        mSendAsyncTimeMap.put(cmd, System.currentTimeMillis());
        Packet packet = build(cmd, data);

        mPacketSender.sendAsyncPacket(packet, isForce);
    }

    public void sendAsync(String cmd, byte[] data, int timeout, SendCallback callback) {
        sendAsync(cmd, null, data, timeout, callback);
    }

    public void sendAsync(String cmd, String subSubBiz, byte[] data, int timeout, SendCallback callback) {
        PacketSender sender = mPacketSender;
        // When no sender is set, the method returns without calling the callback.
        if (sender == null) {
            LogUtil2.errorWithTag(TAG, "IMSDK not init, sendAsync mPacketSender is null");
            return;
        }

        Packet packet = build(cmd, subSubBiz, data);
        sender.sendAsyncWithListener(packet, timeout, callback);
    }

}
