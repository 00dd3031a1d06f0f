/*
 * Starts the application by hand under a plain Application and checks where startup stops.
 * startWithout loads the app class through a loader that hides one class and expects a
 * RuntimeException caused by ClassNotFoundException, while a Robolectric shadow makes one hook
 * throw. The tail of the log shows the last step reached.
 */
package com.albetec.portal.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.albetec.portal.student.IstudentAppApplicationTest.log;

import android.app.Application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Startup stops on a module that is missing from the build or whose hook throws. Each test starts
 * IstudentAppApplication itself, so Robolectric starts a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupFailureTest {
	@Test
	public void missingModuleClassStopsStartup() throws Exception {
		// Without a bootstrap class, registration fails and the runtime never starts.
		startWithout("ti.geofence.TiModuleBootstrap");
		List<String> log = log();
		assertEquals("Failed to add external module: ti.geofence.TiModuleBootstrap", log.get(log.size() - 1));
		assertFalse(log.contains("Runtime started: V8Runtime"));

		// The log still holds the first run's messages, so only its last two entries are checked:
		// nothing follows the failing hook's error.
		startWithout("com.albetec.sharedproperties.SharedPropertiesModule");
		log = log();
		assertEquals(Arrays.asList("Module info recorded: appcelerator.encrypteddatabase 3.0.1",
			"Error invoking: com.albetec.sharedproperties.SharedPropertiesModule.onAppCreate()"),
			log.subList(log.size() - 2, log.size()));
	}

	/**
	 * The shadow replaces ActionbarexModule.onAppCreate; that package must be instrumented for
	 * Robolectric to apply it.
	 */
	@Test
	@Config(shadows = ThrowingActionbarexModule.class, instrumentedPackages = "com.albetec.actionbarex")
	public void throwingHookStopsStartupWithItsOwnException() {
		// Unlike a missing class, the hook's exception comes out unwrapped, with its own type and
		// message.
		IllegalStateException e = assertThrows(IllegalStateException.class,
			new IstudentAppApplication()::onCreate);
		assertEquals("hook failed", e.getMessage());
		assertTrue(log().contains("Error invoking: com.albetec.actionbarex.ActionbarexModule.onAppCreate()"));
	}

	@Implements(className = "com.albetec.actionbarex.ActionbarexModule")
	public static class ThrowingActionbarexModule {
		@Implementation
		protected static void onAppCreate(TiApplication app) {
			throw new IllegalStateException("hook failed");
		}
	}

	/** Starts IstudentAppApplication, loaded anew by a class loader that lacks the given class. */
	private void startWithout(String missing) throws Exception {
		String appClass = IstudentAppApplication.class.getName();
		ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.equals(missing)) {
					throw new ClassNotFoundException(name);
				}
				// Every class but the app class comes from the parent, so the SDK stubs and
				// modules stay shared.
				if (!name.equals(appClass)) {
					return super.loadClass(name, resolve);
				}
				// The app class is defined here from the parent's bytes, so the classes it
				// references resolve through this loader and hit the missing check; if the parent
				// loaded it, they never would.
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		Application app = (Application) loader.loadClass(appClass).getDeclaredConstructor().newInstance();
		RuntimeException e = assertThrows(RuntimeException.class, app::onCreate);
		assertTrue(e.getCause() instanceof ClassNotFoundException);
	}
}
