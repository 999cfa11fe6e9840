package app.account.select;

import model.AccountModels;

import java.util.List;

/** 手机号列表的 UI 接口 */
public interface PhoneSelector {

    /**
     * 返回列表中所有的账号
     *
     * @return 返回账号列表
     */
    List<AccountModels.PhoneItem> getPhones();

    /** 刷新列表 */
    void refreshList();

    /**
     * 删除指定的账号
     *
     * @param phone 待删除的账号
     */
    void removePhone(AccountModels.PhoneItem phone);
}
