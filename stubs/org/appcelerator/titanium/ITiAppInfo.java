// Stand-in for the Titanium SDK's ITiAppInfo: only what this app uses.
package org.appcelerator.titanium;

public interface ITiAppInfo {
	String getId();
}
