// Stand-in for the com.albetec.actionbarex module's bootstrap class, which the app registers with the V8 runtime.
package com.albetec.actionbarex;

public final class ActionbarexBootstrap {
}
