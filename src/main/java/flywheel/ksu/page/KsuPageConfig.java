/*
 * Holds one page rule parsed by Gson from "KSUPage" JSON: the page, the action that becomes an
 * event code, and topPage.
 */
package flywheel.ksu.page;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KsuPageConfig {
	@NotNull
	public static final Companion Companion = new Companion();
	
	@SerializedName("action")
	@Nullable
	public String action;
	
	/**
	 * Set at registration; never read from or written to JSON.
	 */
	@Nullable
	public transient String itemId;
	
	@SerializedName("page")
	@Nullable
	public String page;
	
	@SerializedName("topPage")
	@Nullable
	public String topPage;
	
	@Nullable
	public final String getAction() {
		return this.action;
	}
	
	@Nullable
	public final String getPage() {
		return this.page;
	}
	
	public static final class Companion {
		public Companion() {
		}
	}
}
