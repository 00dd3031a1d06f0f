// Stand-in for the ti.playservices module's bootstrap class, which the app registers with the V8 runtime.
package ti.playservices;

public final class TiModuleBootstrap {
}
