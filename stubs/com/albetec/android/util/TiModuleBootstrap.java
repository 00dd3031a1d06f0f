// Stand-in for the com.albetec.android.util module's bootstrap class, which the app registers with the V8 runtime.
package com.albetec.android.util;

public final class TiModuleBootstrap {
}
