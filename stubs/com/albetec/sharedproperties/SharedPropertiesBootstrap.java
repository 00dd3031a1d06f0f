// Stand-in for the com.albetec.sharedproperties module's bootstrap class, which the app registers with the V8 runtime.
package com.albetec.sharedproperties;

public final class SharedPropertiesBootstrap {
}
