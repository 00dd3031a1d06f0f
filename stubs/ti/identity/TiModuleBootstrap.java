// Stand-in for the ti.identity module's bootstrap class, which the app registers with the V8 runtime.
package ti.identity;

public final class TiModuleBootstrap {
}
