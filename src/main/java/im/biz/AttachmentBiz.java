/*
 * Provides per-account data access for stored message attachments. The factory builds one instance
 * for an account id, and each getDao call looks up that account's database manager and returns the
 * attachment DAO from the session for the current session key, so the shared base-class operations
 * run against it.
 */
package im.biz;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.model.attachment.KwaiIMAttachmentDao;

import java.util.Objects;

import app.message.IMAttachment;
import db.DatabaseManager;

public class AttachmentBiz extends BaseDaoBiz<IMAttachment> {

    /**
     * Builds an instance for whichever account id the dispatcher asks for.
     */
    public static final BizDispatcher<AttachmentBiz> factory = new BizDispatcher<AttachmentBiz>() {
        @Override
        public AttachmentBiz create(String accountId) {
            return new AttachmentBiz(accountId);
        }
    };
    public final String accountId;

    @Override
    public KwaiIMAttachmentDao getDao() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(accountId);
        // Fails fast with a NullPointerException when no database manager exists for this account,
        // instead of failing later on a null session.
        Objects.requireNonNull(databaseManager);
        return databaseManager.getDaoSession(DatabaseManager.getCurrentSessionKey()).getAttachmentDao();
    }

    public AttachmentBiz(String accountId) {
        this.accountId = accountId;
    }
}
