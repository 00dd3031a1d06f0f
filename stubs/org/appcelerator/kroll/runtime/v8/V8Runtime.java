// Stand-in for the Titanium SDK's V8 runtime: keeps each external module's bootstrap class, in the
// order added, and runs no JavaScript.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {
	private static final String TAG = "V8Runtime";
	private final Map<String, Class<?>> externalModules = new LinkedHashMap<>();

	public void addExternalModule(String moduleId, Class<?> bootstrapClass) {
		externalModules.put(moduleId, bootstrapClass);
		Log.i(TAG, "External module added: " + moduleId + " (" + bootstrapClass.getName() + ")");
	}

	public Map<String, Class<?>> getExternalModules() {
		return Collections.unmodifiableMap(externalModules);
	}
}
