// Stand-in for the Titanium SDK's KrollAssetHelper: keeps the app's asset decryptor; reads no asset.
package org.appcelerator.kroll.util;

import android.util.Log;

public final class KrollAssetHelper {
	private static final String TAG = "KrollAssetHelper";
	private static AssetCrypt assetCrypt;

	public interface AssetCrypt {
	}

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
		Log.i(TAG, "Asset decryptor installed: " + crypt.getClass().getSimpleName());
	}

	public static AssetCrypt getAssetCrypt() {
		return assetCrypt;
	}
}
