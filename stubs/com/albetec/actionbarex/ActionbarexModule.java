// Stand-in for the com.albetec.actionbarex module's class: only its startup hook, which the app runs.
package com.albetec.actionbarex;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ActionbarexModule {
	public static void onAppCreate(TiApplication app) {
		Log.i("ActionbarexModule", "onAppCreate: com.albetec.actionbarex");
	}
}
