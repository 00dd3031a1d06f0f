// Stand-in for the com.albetec.notifications module's bootstrap class, which the app registers with the V8 runtime.
package com.albetec.notifications;

public final class TiModuleBootstrap {
}
