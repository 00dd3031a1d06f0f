// Stand-in for the Titanium SDK's TiApplication: only what this app uses.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";
	protected ITiAppInfo appInfo;

	protected void postAppInfo() {
		Log.i(TAG, "App id: " + appInfo.getId());
	}

	protected void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
