// Stand-in for the com.albetec.notifications module's class: only its startup hook, which the app runs.
package com.albetec.notifications;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class ALBETECNotificationsModule {
	public static void onAppCreate(TiApplication app) {
		Log.i("ALBETECNotificationsModule", "onAppCreate: com.albetec.notifications");
	}
}
