// Stand-in for the com.albetec.sharedproperties module's class: only its startup hook, which the app runs.
package com.albetec.sharedproperties;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class SharedPropertiesModule {
	public static void onAppCreate(TiApplication app) {
		Log.i("SharedPropertiesModule", "onAppCreate: com.albetec.sharedproperties");
	}
}
