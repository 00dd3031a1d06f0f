// Stand-in for the com.albetec.android.util module's class: only its startup hook, which the app runs.
package com.albetec.android.util;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ALBETECAndroidUtilModule {
	public static void onAppCreate(TiApplication app) {
		Log.i("ALBETECAndroidUtilModule", "onAppCreate: com.albetec.android.util");
	}
}
