// Stand-in for the ti.geofence module's bootstrap class, which the app registers with the V8 runtime.
package ti.geofence;

public final class TiModuleBootstrap {
}
