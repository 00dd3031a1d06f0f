/*
 * Checks the app as Robolectric starts it. The first test reads the installed decryptor, the
 * runtime's registered bootstrap classes and the log messages written by the SDK stubs to prove
 * the startup order, then opens the launcher. The second test reads the recorded module metadata.
 * Both depend on state the application's start leaves in static fields of KrollAssetHelper,
 * KrollRuntime and KrollModule, and on log() to read messages in the order they were logged.
 */
package com.albetec.portal.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app as Robolectric starts it from the manifest: the start and the module metadata. */
@RunWith(RobolectricTestRunner.class)
public class IstudentAppApplicationTest {
	/**
	 * Expected bootstrap class names in registration order; the whole list is compared, so adding,
	 * removing or reordering a module must change it here too.
	 */
	private static final List<String> BOOTSTRAPS = Arrays.asList(
		"hyperloop.TiModuleBootstrap",
		"com.albetec.android.util.TiModuleBootstrap",
		"ti.deeply.TiModuleBootstrap",
		"appcelerator.encrypteddatabase.EncrypteddatabaseBootstrap",
		"com.albetec.sharedproperties.SharedPropertiesBootstrap",
		"com.albetec.actionbarex.ActionbarexBootstrap",
		"com.albetec.notifications.TiModuleBootstrap",
		"ti.webdialog.TiModuleBootstrap",
		"ti.geofence.TiModuleBootstrap",
		"com.appcelerator.aca.TiModuleBootstrap",
		"ti.identity.TiModuleBootstrap",
		"ti.playservices.TiModuleBootstrap");
	/**
	 * Modules whose onAppCreate hook is expected to run, in the order the hooks must appear in the
	 * log.
	 */
	private static final List<String> HOOKED = Arrays.asList("com.albetec.android.util",
		"com.albetec.sharedproperties", "com.albetec.actionbarex", "com.albetec.notifications");

	@Test
	public void startInstallsDecryptorRegistersModulesStartsRuntimeRunsHooksAndOpensLauncher() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof IstudentAppApplication);
		assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);

		Map<String, Class<?>> modules = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
		List<String> classes = new ArrayList<>();
		for (Map.Entry<String, Class<?>> module : modules.entrySet()) {
			// Each module id must equal its bootstrap class's package, e.g. key ti.playservices
			// for ti.playservices.TiModuleBootstrap.
			assertEquals(module.getValue().getPackage().getName(), module.getKey());
			classes.add(module.getValue().getName());
		}
		// Order is meaningful because V8Runtime keeps modules in a LinkedHashMap in the order they
		// were added.
		assertEquals(BOOTSTRAPS, classes);

		List<String> log = log();
		assertTrue(log.indexOf("Asset decryptor installed: AssetCryptImpl") < log.indexOf("Asset cache started"));
		assertTrue(log.indexOf("Asset cache started") < log.indexOf("App id: com.albetec.portal.student"));
		int previous = log.indexOf("Runtime started: V8Runtime");
		// The runtime must start after the last module, ti.playservices, is added.
		assertTrue(previous > log.indexOf("External module added: ti.playservices (ti.playservices.TiModuleBootstrap)"));
		// Starting from the runtime's index, each hook must come after the one before it, so hooks
		// run after the runtime and in HOOKED order.
		for (String id : HOOKED) {
			int hook = log.indexOf("onAppCreate: " + id);
			assertTrue(id, previous < hook);
			// The message right after a hook must record that same module's metadata.
			assertTrue(id, log.get(hook + 1).startsWith("Module info recorded: " + id + " "));
			previous = hook;
		}

		// setup() runs onCreate, where the stub TiRootActivity calls verifyCustomModules on the
		// application; the launcher must see the same application instance.
		Activity launcher = Robolectric.buildActivity(TiRootActivity.class).setup().get();
		assertSame(RuntimeEnvironment.getApplication(), launcher.getApplication());
	}

	@Test
	public void moduleMetadataIsRecordedInOrder() {
		List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
		List<String> recorded = new ArrayList<>();
		for (KrollModuleInfo info : infos) {
			recorded.add(info.getId() + " " + info.getVersion());
		}
		assertEquals(Arrays.asList("hyperloop 6.0.2", "com.albetec.android.util 1.0.0",
			"ti.deeply 2.0.0", "appcelerator.encrypteddatabase 3.0.1",
			"com.albetec.sharedproperties 2.0.3", "com.albetec.actionbarex 2.0.5",
			"com.albetec.notifications 0.0.1", "ti.webdialog 5.0.0", "ti.geofence 4.0.0",
			"com.appcelerator.aca 3.0.0", "ti.identity 6.0.0", "ti.playservices 17.5.0"), recorded);

		// Index 11 is the twelfth and last entry, ti.playservices, by the order asserted above.
		KrollModuleInfo playservices = infos.get(11);
		assertEquals(Arrays.asList("playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6",
			"Titanium Google Play Services module.", "", "Apache Public License v2",
			"Copyright (c) 2017-2020 by Axway Appcelerator"), Arrays.asList(playservices.getName(),
			playservices.getGuid(), playservices.getDescription(), playservices.getAuthor(),
			playservices.getLicense(), playservices.getCopyright()));
	}

	/** The messages logged so far in this test, in order. */
	static List<String> log() {
		List<String> log = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			log.add(item.msg);
		}
		return log;
	}
}
