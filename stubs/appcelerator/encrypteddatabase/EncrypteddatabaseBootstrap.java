// Stand-in for the appcelerator.encrypteddatabase module's bootstrap class, which the app registers with the V8 runtime.
package appcelerator.encrypteddatabase;

public final class EncrypteddatabaseBootstrap {
}
