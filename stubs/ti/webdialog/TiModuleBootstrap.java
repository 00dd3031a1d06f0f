// Stand-in for the ti.webdialog module's bootstrap class, which the app registers with the V8 runtime.
package ti.webdialog;

public final class TiModuleBootstrap {
}
