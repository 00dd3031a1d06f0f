// Stand-in for the ti.deeply module's bootstrap class, which the app registers with the V8 runtime.
package ti.deeply;

public final class TiModuleBootstrap {
}
