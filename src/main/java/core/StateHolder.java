/*
 * Mutable holder for a level and an enabled flag. The constructor assigns both fields unless the
 * PatchProxy hook handles the call. In that case the constructor itself assigns nothing, so the
 * fields stay at 0 and false unless the hook sets them.
 */
package core;

import com.kwai.robust.PatchProxy;

public final class StateHolder {
	
	// ================================================================================
	// Public Members
	// ================================================================================
	
	public int level;
	
	public boolean enabled;
	
	// ================================================================================
	// Constructors
	// ================================================================================
	
	public StateHolder(int level, boolean enabled) {
		if (PatchProxy.applyVoidIntBoolean(StateHolder.class, "1", this, level, enabled)) {
			return;
		}
		this.level = level;
		this.enabled = enabled;
	}
}
