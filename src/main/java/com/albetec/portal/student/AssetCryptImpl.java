package com.albetec.portal.student;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset decryptor, installed in KrollAssetHelper before anything reads an asset. This
 * source holds no encrypted asset and, by the project's rule, no decoder is written for one: it
 * decodes nothing.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
}
