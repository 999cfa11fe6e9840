/*
 * Provides per-account data access for conversation tags. An instance bound to an account id comes
 * from the factory. Each getDao call resolves that account's database manager, takes the session
 * for the current session key and returns its conversation-tag DAO, which the inherited operations
 * then use.
 */
package im.biz;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.model.tag.KwaiIMConversationTagDao;

import java.util.Objects;

import tag.ConversationTag;
import db.DatabaseManager;

public class ConversationTagBiz extends BaseDaoBiz<ConversationTag> {
    public static final BizDispatcher<ConversationTagBiz> factory = new BizDispatcher<ConversationTagBiz>() {
        @Override
        public ConversationTagBiz create(String accountId) {
            return new ConversationTagBiz(accountId);
        }
    };
    public final String accountId;

    @Override
    public KwaiIMConversationTagDao getDao() {
        DatabaseManager databaseManager = DatabaseManager.getInstance(accountId);
        Objects.requireNonNull(databaseManager);
        // The DAO is looked up again on every call and not cached, so a change of the current
        // session key takes effect on the next query.
        return databaseManager.getDaoSession(DatabaseManager.getCurrentSessionKey()).getConversationTagDao();
    }

    public ConversationTagBiz(String accountId) {
        this.accountId = accountId;
    }
}
