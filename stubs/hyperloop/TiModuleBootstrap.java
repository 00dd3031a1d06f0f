// Stand-in for the hyperloop module's bootstrap class, which the app registers with the V8 runtime.
package hyperloop;

public final class TiModuleBootstrap {
}
