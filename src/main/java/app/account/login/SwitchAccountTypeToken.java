/*
 * A TypeToken subclass whose getType yields List<SwitchAccountModel>; SwitchAccountConsumer uses
 * it to read the stored switch accounts.
 */
package app.account.login;

import com.google.common.reflect.TypeToken;

import java.util.List;

import switchaccount.SwitchAccountModel;

public class SwitchAccountTypeToken extends TypeToken<List<SwitchAccountModel>> {
    public final SwitchAccountRepository owner;

    public SwitchAccountTypeToken(SwitchAccountRepository switchAccountRepository) {
        this.owner = switchAccountRepository;
    }
}
