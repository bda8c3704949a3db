/*
 * Holds the context, configuration source and client settings given to its constructor, plus an
 * enabled flag that setEnabled writes.
 */
package unnamed;

import android.content.Context;

public class BaseController {
	public final Context context;
	public final ConfigSource config;
	public final ClientSettings clientSettings;
	/**
	 * Starts false, as a field that no constructor sets.
	 */
	public boolean enabled;

	public BaseController(Context context, ConfigSource config, ClientSettings clientSettings) {
		this.context = context;
		this.config = config;
		this.clientSettings = clientSettings;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
