// Stand-in for the com.appcelerator.aca module's bootstrap class, which the app registers with the V8 runtime.
package com.appcelerator.aca;

public final class TiModuleBootstrap {
}
