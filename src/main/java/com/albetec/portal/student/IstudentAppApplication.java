/*
 * Boots the application process for a Titanium app. It sets up app info and asset access, then
 * runs the base TiApplication startup. It then builds a V8 JavaScript runtime from a fixed list of
 * native bootstrap classes loaded by reflection, hands that runtime to KrollRuntime, and registers
 * descriptive metadata for each native module. For some modules it also calls a static
 * onAppCreate(TiApplication) hook on the module class, each just before that module's metadata is
 * registered. All steps run in onCreate in a fixed order, and any failure to load a class or run a
 * hook is logged and rethrown, which stops startup instead of leaving a partly wired runtime.
 */
package com.albetec.portal.student;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Final application subclass; all of its work happens once per process in onCreate, and it leaves
 * verifyCustomModules empty.
 */
public final class IstudentAppApplication extends TiApplication {
	/**
	 * Log tag used for every failure message that is written just before a rethrow.
	 */
	private static final String TAG = "IstudentAppApplication";
	/**
	 * Steps are ordered: app info and asset handling are set before super.onCreate, external
	 * modules are attached to the runtime before KrollRuntime.init receives it, and module hooks
	 * and metadata come after postOnCreate. Nothing is caught for the caller, so the first failing
	 * step ends the method and leaves every later module unregistered.
	 */
	@Override
	public void onCreate() {
		// Set before super.onCreate, so the inherited appInfo field already holds this app's info
		// object while the base startup runs.
		appInfo = new IstudentAppAppInfo(this);
		// The asset crypt implementation is installed on the helper first, and only then is the
		// asset cache initialized; both happen before the base startup.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		KrollAssetCache.init(this);
		super.onCreate();
		// Called after super.onCreate, once the base class has run with appInfo already assigned.
		postAppInfo();
		// One runtime instance collects every external module below, and it is only handed to
		// KrollRuntime.init after all of those registrations succeed.
		V8Runtime v8Runtime = new V8Runtime();
		// Reused for each lookup so the catch blocks can log which class failed.
		String className;
		
		// Each block maps a JavaScript module id to a bootstrap class that is looked up by name at
		// run time; if the class is not in the package, Class.forName throws
		// ClassNotFoundException.
		className = "hyperloop.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("hyperloop", klass);
		} catch (Throwable t) {
			// Only the class name is logged; the throwable itself travels in the rethrown
			// exception. A RuntimeException is rethrown unchanged, while a checked exception such
			// as ClassNotFoundException, or an Error such as NoClassDefFoundError, is wrapped in a
			// new RuntimeException, which aborts onCreate.
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "com.albetec.android.util.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("com.albetec.android.util", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "ti.deeply.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("ti.deeply", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "appcelerator.encrypteddatabase.EncrypteddatabaseBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("appcelerator.encrypteddatabase", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "com.albetec.sharedproperties.SharedPropertiesBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("com.albetec.sharedproperties", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "com.albetec.actionbarex.ActionbarexBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("com.albetec.actionbarex", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "com.albetec.notifications.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("com.albetec.notifications", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "ti.webdialog.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("ti.webdialog", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "ti.geofence.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("ti.geofence", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "com.appcelerator.aca.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("com.appcelerator.aca", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		className = "ti.identity.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("ti.identity", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		// Last external module; the order of these blocks is the order in which modules are added
		// to the runtime.
		className = "ti.playservices.TiModuleBootstrap";
		try {
			Class klass = Class.forName(className);
			v8Runtime.addExternalModule("ti.playservices", klass);
		} catch (Throwable t) {
			Log.e(TAG, "Failed to add external module: " + className);
			 throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		// Only reached if every bootstrap class above loaded, so the runtime passed here already
		// carries the full module list.
		KrollRuntime.init(this, v8Runtime);
		// Runs after the runtime is initialized and before any module hook or metadata record
		// below.
		postOnCreate();
		
		// Reused for each metadata record; each new instance is registered right away by
		// addCustomModuleInfo.
		KrollModuleInfo krollModuleInfo;

		// The second argument repeats the module id passed to addExternalModule above; the
		// remaining arguments follow their trailing labels.
		krollModuleInfo = new KrollModuleInfo(
			"hyperloop-android",
			"hyperloop",
			"bdaca69f-b316-4ce6-9065-7a61e1dafa39", // module guid
			"6.0.2", // module version
			"hyperloop-android", // short description
			"Appcelerator", // author
			"Appcelerator Commercial License", // license
			"Copyright (c) 2017-2020 Axway, Inc."); // copyright
		// Registers the metadata record; modules that have no onAppCreate hook get only this step.
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		className = "com.albetec.android.util.ALBETECAndroidUtilModule";
		try {
			Class klass = Class.forName(className);
			// The class must expose a public method onAppCreate taking a TiApplication; if there
			// is none, getMethod throws NoSuchMethodException.
			Method m = klass.getMethod("onAppCreate", TiApplication.class);
			// The null receiver works only because the hook is static; for an instance method,
			// invoke would throw NullPointerException.
			m.invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + className + ".onAppCreate()");
			// Method.invoke wraps anything the hook throws in InvocationTargetException, and
			// unwrapping it here makes the hook's own exception the one rethrown. For example, an
			// IllegalStateException from the hook is rethrown as is, while a checked IOException
			// becomes the cause of a new RuntimeException.
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			// Lookup failures such as ClassNotFoundException or NoSuchMethodException are not
			// unwrapped and end up wrapped in a RuntimeException.
			throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		krollModuleInfo = new KrollModuleInfo(
			"albeTec-Android-Util",
			"com.albetec.android.util",
			"c7e35394-4b7c-42ef-91ce-be944cd9fb31", // module guid
			"1.0.0", // module version
			"albeTec-Android-Util", // short description
			"Your Name", // author
			"Specify your license", // license
			"Copyright (c) 2020 by Your Company"); // copyright
		// Registered only after this module's hook has returned, so the hook always runs before
		// the module's metadata exists.
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		// Modules without a hook get metadata only; their bootstrap class was already added to the
		// runtime above.
		krollModuleInfo = new KrollModuleInfo(
			"Ti.Deeply",
			"ti.deeply",
			"7b8608cb-4877-4490-9c93-b6273a76059d", // module guid
			"2.0.0", // module version
			"Ti.Deeply", // short description
			"Alex Morgan", // author
			"MIT", // license
			"Copyright (c) 2018 by Alex Morgan"); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		krollModuleInfo = new KrollModuleInfo(
			"encrypteddatabase",
			"appcelerator.encrypteddatabase",
			"d1b3740c-ec53-45c6-8454-8748f91da6ad", // module guid
			"3.0.1", // module version
			"Provides transparent, secure 256-bit AES encryption of SQLite database files.", // short description
			"Chris Bailey", // author
			"Appcelerator Commercial License", // license
			"Copyright (c) 2013-2017 by Axway, Inc."); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		// Same hook pattern for the next module in order; a failure here leaves this module and
		// all following ones without metadata.
		className = "com.albetec.sharedproperties.SharedPropertiesModule";
		try {
			Class klass = Class.forName(className);
			Method m = klass.getMethod("onAppCreate", TiApplication.class);
			m.invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + className + ".onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		krollModuleInfo = new KrollModuleInfo(
			"sharedproperties",
			"com.albetec.sharedproperties",
			"2754d866-dca1-4029-82e4-ee36556e3e1a", // module guid
			"2.0.3", // module version
			"Shared Properties", // short description
			"Sam Carter", // author
			"Specify your license", // license
			"Copyright (c) 2015-2019 albeTec Ltd"); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		className = "com.albetec.actionbarex.ActionbarexModule";
		try {
			Class klass = Class.forName(className);
			Method m = klass.getMethod("onAppCreate", TiApplication.class);
			m.invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + className + ".onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		krollModuleInfo = new KrollModuleInfo(
			"actionbarex",
			"com.albetec.actionbarex",
			"d8591087-c502-45ef-aa10-d82e10feecde", // module guid
			"2.0.5", // module version
			"actionbarex", // short description
			"Sam Carter", // author
			"Specify your license", // license
			"Copyright (c) 2015-2019 albeTec Ltd"); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		// Last module with an onAppCreate hook; every record after this one registers metadata
		// only.
		className = "com.albetec.notifications.ALBETECNotificationsModule";
		try {
			Class klass = Class.forName(className);
			Method m = klass.getMethod("onAppCreate", TiApplication.class);
			m.invoke(null, this);
		} catch (Throwable t) {
			Log.e(TAG, "Error invoking: " + className + ".onAppCreate()");
			if (t instanceof InvocationTargetException && t.getCause() != null) {
				t = t.getCause();
			}
			throw t instanceof RuntimeException ? (RuntimeException)t : new RuntimeException(t);
		}
		
		krollModuleInfo = new KrollModuleInfo(
			"albeTecNotifications",
			"com.albetec.notifications",
			"205e8d3e-2fcd-4ce3-8886-a045f8f38404", // module guid
			"0.0.1", // module version
			"albeTecNotifications", // short description
			"Your Name", // author
			"Specify your license", // license
			"Copyright (c) 2020 by Your Company"); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		krollModuleInfo = new KrollModuleInfo(
			"titanium-web-dialog",
			"ti.webdialog",
			"1f19cce1-0ad7-4e25-ab3b-0666f54a0a49", // module guid
			"5.0.0", // module version
			"titanium-web-dialog", // short description
			"Robin Hayes", // author
			"Apache 2.0", // license
			"Copyright (c) 2017 by Axway Appcelerator & Robin Hayes"); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		krollModuleInfo = new KrollModuleInfo(
			"geofence",
			"ti.geofence",
			"a2ed656c-026c-461e-bc0d-95e745ab10ae", // module guid
			"4.0.0", // module version
			"Monitoring geo regions", // short description
			"Pat Quinn", // author
			"Appcelerator Commercial License", // license
			"Copyright (c) 2013-2017 by Axway, Inc."); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		krollModuleInfo = new KrollModuleInfo(
			"aca",
			"com.appcelerator.aca",
			"ec713280-46fb-46ad-b9af-4435dfca143b", // module guid
			"3.0.0", // module version
			"App Crash Reporting", // short description
			"Axway", // author
			"Proprietary", // license
			"Copyright (c) 2019 by Axway, Inc."); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		krollModuleInfo = new KrollModuleInfo(
			"titanium-identity",
			"ti.identity",
			"c3d987a8-8bd4-42cd-a3e4-2a75952d1ea0", // module guid
			"6.0.0", // module version
			"titanium-identity", // short description
			"Jamie Lowe", // author
			"Specify your license", // license
			"Copyright (c) 2017 by Your Company"); // copyright
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
		krollModuleInfo = new KrollModuleInfo(
			"playservices",
			"ti.playservices",
			"32184149-411f-436b-92a8-c6ddb98a5fb6", // module guid
			"17.5.0", // module version
			"Titanium Google Play Services module.", // short description
			"", // author
			"Apache Public License v2", // license
			"Copyright (c) 2017-2020 by Axway Appcelerator"); // copyright
		// Final registration; once it returns, onCreate ends with every listed module added to the
		// runtime and described.
		KrollModule.addCustomModuleInfo(krollModuleInfo);
		
	}
	/**
	 * Empty override with no super call, so whatever the base class does to check custom modules
	 * is skipped for this app.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
