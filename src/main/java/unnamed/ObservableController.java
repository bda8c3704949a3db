/*
 * BaseController that also passes every setEnabled value to Analytics.setEnabled, after the base
 * class has handled it.
 */
package unnamed;

import android.content.Context;

public class ObservableController extends BaseController {
	public ObservableController(Context context, ConfigSource config, ClientSettings clientSettings) {
		super(context, config, clientSettings);
	}	
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		Analytics.setEnabled(enabled);
	}
}
