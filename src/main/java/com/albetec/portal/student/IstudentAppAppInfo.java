package com.albetec.portal.student;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/** The app's identity as the SDK reads it. */
public final class IstudentAppAppInfo implements ITiAppInfo {
	private static final String ID = "com.albetec.portal.student";

	public IstudentAppAppInfo(TiApplication app) {
	}

	@Override
	public String getId() {
		return ID;
	}
}
