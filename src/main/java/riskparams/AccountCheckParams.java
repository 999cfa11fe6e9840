package riskparams;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the account risk check sends with its verification request (the form fields of
 * AccountApi.verifyUnifiedLogin).
 */
public class AccountCheckParams implements Serializable {
    public HashMap<String, Object> params = new HashMap<>();
}
