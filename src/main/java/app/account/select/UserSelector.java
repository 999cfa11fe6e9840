/*
 * Gives UserListAdapter's listeners the user list, a full refresh and single-user removal.
 */
package app.account.select;

import model.AccountModels;

import java.util.List;

public interface UserSelector {

    List<AccountModels.UserItem> getUsers();

    /** 刷新整个列表 */
    void refreshList();

    /**
     * 移除某一个账号
     *
     * @param user 账号
     */
    void removeUser(AccountModels.UserItem user);
}
