/*
 * Holds three optional strings, with no behaviour of its own.
 */
package flywheel.ksu.page;

import org.jetbrains.annotations.Nullable;

public final class TriggerPayload {
	@Nullable
	public String primary;
	@Nullable
	public String secondary;
	@Nullable
	public String tertiary;
}
