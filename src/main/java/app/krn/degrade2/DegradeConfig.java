/*
 * Contract for a degrade setting that can be applied, reset, validated, toggled, and fetched with
 * a Boolean result passed to a callback.
 */
package app.krn.degrade2;

import callback.ResultCallback;

public interface DegradeConfig {

    void apply();

    void reset();

    boolean isValid();

    void setEnabled(boolean enabled);

    boolean isEnabled();

    boolean isDegraded();

    void fetch(ResultCallback<Boolean> callback);

}
