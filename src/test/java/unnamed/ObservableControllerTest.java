/*
 * Checks that setEnabled on an ObservableController built from the Robolectric application updates
 * both its own enabled field and the static Analytics.enabled flag, switching off and then back
 * on.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObservableControllerTest {
	@Test
	public void setEnabledChangesTheControllerAndAnalytics() {
		ObservableController controller = new ObservableController(RuntimeEnvironment.getApplication(),
				new ConfigSource(), new ClientSettings());
		controller.setEnabled(false);
		assertFalse(controller.enabled);
		assertFalse(Analytics.enabled);

		// Analytics.enabled is static, so ending on true leaves it true for later tests in the
		// same run.
		controller.setEnabled(true);
		assertTrue(controller.enabled);
		assertTrue(Analytics.enabled);
	}
}
