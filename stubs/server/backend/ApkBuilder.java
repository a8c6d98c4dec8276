/*
 * Makes the APKs the stand-in publishes (UpdatesApi): a manifest-only Android package built with aapt from the given
 * package and version, signed (JAR signing) with jarsigner by one of two test keys kept in
 * build/stub-server/apk-keys.p12 ("release" stands for the app's publisher, "other" for anyone else).
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSigner;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ApkBuilder {
    public static final Path KEYS = Paths.get("build/stub-server/apk-keys.p12");
    public static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    private static final String PASSWORD = "changeit";

    private ApkBuilder() {
    }

    /** An APK of packageName at versionCode, signed with the key keyAlias ("release" or "other"). */
    public static synchronized byte[] build(String packageName, long versionCode, String versionName, String keyAlias)
            throws IOException {
        Path dir = Files.createTempDirectory("apk");
        Path manifest = dir.resolve("AndroidManifest.xml");
        Files.write(manifest, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + packageName
                + "\" android:versionCode=\"" + versionCode + "\" android:versionName=\"" + versionName + "\">\n"
                + "    <uses-sdk android:minSdkVersion=\"26\" android:targetSdkVersion=\"35\" />\n"
                + "    <application android:label=\"Valtano\" android:hasCode=\"false\" />\n"
                + "</manifest>\n").getBytes(StandardCharsets.UTF_8));
        Path apk = dir.resolve("app.apk");
        run("aapt", "package", "-f", "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString());
        key(keyAlias);
        run("jarsigner", "-keystore", KEYS.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-sigalg", "SHA256withRSA", "-digestalg", "SHA-256", apk.toString(), keyAlias);
        return Files.readAllBytes(apk);
    }

    /** The certificates that sign every entry of the APK (JAR signature checked while reading), first signer first. */
    public static List<Certificate> signers(Path apk) throws IOException {
        List<Certificate> found = null;
        try (JarFile jar = new JarFile(apk.toFile(), true)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    in.transferTo(java.io.OutputStream.nullOutputStream());
                }
                CodeSigner[] signers = entry.getCodeSigners();
                List<Certificate> these = new ArrayList<>();
                for (CodeSigner signer : signers == null ? new CodeSigner[0] : signers) {
                    these.add(signer.getSignerCertPath().getCertificates().get(0));
                }
                if (found != null && !found.equals(these)) {
                    return List.of();
                }
                found = these;
            }
        }
        return found == null ? List.of() : found;
    }

    /** The package name and versionCode aapt reads from the APK's manifest. */
    public static String[] badging(Path apk) throws IOException {
        String out = run("aapt", "dump", "badging", apk.toString());
        String line = out.lines().filter(l -> l.startsWith("package:")).findFirst().orElseThrow(() -> new IOException("not an APK"));
        return new String[]{field(line, "name"), field(line, "versionCode")};
    }

    private static String field(String line, String name) {
        int start = line.indexOf(name + "='") + name.length() + 2;
        return line.substring(start, line.indexOf('\'', start));
    }

    private static void key(String alias) throws IOException {
        Files.createDirectories(KEYS.getParent());
        if (Files.exists(KEYS) && run("keytool", "-list", "-keystore", KEYS.toString(), "-storetype", "PKCS12",
                "-storepass", PASSWORD).contains(alias + ",")) {
            return;
        }
        run("keytool", "-genkeypair", "-keystore", KEYS.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-keypass", PASSWORD, "-alias", alias, "-dname", "CN=Valtano test " + alias, "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650");
    }

    private static String run(String... command) throws IOException {
        Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (process.waitFor() != 0) {
                throw new IOException(String.join(" ", command) + " failed: " + out);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return out;
    }
}
