/*
 * Config listener that stores each new non-null rule list in SolneTecCheck.rules; a null value
 * keeps the old list.
 */
package app.switchconfig;

import java.util.List;

import config.ConfigCallback;

public final class RuleListLoader implements ConfigCallback {
    @Override
    public void onValueChanged(String key, Object newValue) {
        List ruleList = (List) newValue;
        if (ruleList != null) {
            SolneTecCheck.rules = ruleList;
        }

    }
}
