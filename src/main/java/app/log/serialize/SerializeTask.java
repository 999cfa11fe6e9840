/*
 * Runnable that turns a value into JSON with the owner's Gson, stores the text in the owner's
 * nsrName field, then calls onAttach on the owner.
 */
package app.log.serialize;

import nsr.NsrInfo;

public final class SerializeTask implements Runnable {
    public final NsrManager owner;
    public final Object data;

    public SerializeTask(NsrManager owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        NsrManager manager = this.owner;
        Object value = this.data;
        try {
            manager.nsrName = manager.getGson().toJson(value);
            manager.onAttach();
        } catch (Exception e) {
            NsrInfo info = manager.nsrInfo;

            info.mSerializeException = true;

            manager.rootView.report(info);
            manager.logInfo("serializeNsrData toJson ex:" + e);
        }
    }
}
