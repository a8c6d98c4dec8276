/*
 * An immutable record of one app build: package name, version name and code, two SHA-256 strings,
 * and the installer, all set once in the constructor.
 */
package unnamed;

public final class AppVersionInfo {
    public final String packageName;
    public final String versionName;
    public final long versionCode;
    public final String apkSha256;
    public final String certSha256;
    public final String installer;

    public AppVersionInfo(String packageName, String versionName, long versionCode, String apkSha256, String certSha256, String installer) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.apkSha256 = apkSha256;
        this.certSha256 = certSha256;
        this.installer = installer;
    }
}
