// Stand-in for the Titanium SDK's KrollModule: only the record of module metadata that this app
// uses, one record a module id, in the order given.
package org.appcelerator.kroll;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KrollModule {
	private static final String TAG = "KrollModule";
	private static final Map<String, KrollModuleInfo> customModuleInfo = new LinkedHashMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfo.put(info.getId(), info);
		Log.i(TAG, "Module info recorded: " + info.getId() + " " + info.getVersion());
	}

	public static List<KrollModuleInfo> getCustomModuleInfoList() {
		return new ArrayList<>(customModuleInfo.values());
	}
}
