package com.albetec.portal.student;

import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric creates IstudentAppApplication from the manifest and opens the launcher
 * activity, as Android does. Not a test; run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		Robolectric.buildActivity(TiRootActivity.class).setup();
	}
}
