// Build step (generate-sources): unpacks the AAR dependencies' classes into the class folders and
// runs Debian's aapt over the app's and the AARs' resources, so that R and the resource APK exist.
// Arguments: the build directory, the framework-res.apk to link against.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Aars {
    public static void main(String[] args) throws Exception {
        // args[0] is the build directory that every output goes under, and args[1] is the
        // framework-res.apk given to aapt as -I; with fewer than two arguments this throws before
        // anything is written.
        Path target = Paths.get(args[0]);
        String frameworkRes = args[1];
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The main scope runs first and then test. Only main adds resource folders and manifest
        // packages, so test AARs contribute classes but nothing to R.
        for (String scope : new String[] {"main", "test"}) {
            Path aarDir = target.resolve("aar").resolve(scope);
            Path classes = target.resolve(scope.equals("main") ? "classes" : "test-classes");
            // This is created before the no-AAR check so that both class folders exist even when a
            // scope has no AARs.
            Files.createDirectories(classes);
            if (!Files.isDirectory(aarDir)) continue;
            try (DirectoryStream<Path> aars = Files.newDirectoryStream(aarDir, "*.aar")) {
                for (Path aar : aars) {
                    // An AAR such as lib.aar unpacks into lib beside it in the same scope folder.
                    // Every ".aar" in the name is removed, not only the last one.
                    Path out = aarDir.resolve(aar.getFileName().toString().replace(".aar", ""));
                    unzip(aar, out);
                    // The jars of all AARs unpack into one shared class folder, and an entry
                    // overwrites any earlier file of the same name. Directory-stream order is
                    // unspecified, so which duplicate wins is not fixed.
                    for (Path jar : jarsOf(out)) unzip(jar, classes);
                    if (scope.equals("main")) {
                        Path res = out.resolve("res");
                        if (Files.isDirectory(res)) resDirs.add(res.toString());
                        String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                        // Each package found here gets its own R class, through --extra-packages.
                        if (pkg != null) packages.add(pkg);
                    }
                }
            }
        }
        Path r = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(r);
        // The paths are relative, so this must run from the project root. -m makes package folders
        // under -J, and --auto-add-overlay lets the AAR folders add resources the app lacks. The
        // app's -S comes first, so aapt takes its resources over an AAR's of the same name.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // Packages are joined with colons, e.g. a.b and c.d become "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-I", frameworkRes, "-J", r.toString(), "-F", target.resolve("app.ap_").toString()));
        // inheritIO sends aapt's output to the build log, and a nonzero exit fails the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The project holds its own Manifest.java, with the permission that the manifest declares.
        Files.deleteIfExists(r.resolve("com/seldanex/billiards/Manifest.java"));
    }

    static List<Path> jarsOf(Path aarOut) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aarOut.resolve("classes.jar"))) jars.add(aarOut.resolve("classes.jar"));
        Path libs = aarOut.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) { for (Path j : s) jars.add(j); }
        }
        return jars;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute anywhere in the text, e.g. package="com.x" gives
        // "com.x". A missing file or no match gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip.toFile()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Normalizing first means a name such as "../x" resolves outside out, so the next
                // check skips it.
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(dest); continue; }
                Files.createDirectories(dest.getParent());
                // Copies only the current entry; the stream stops at the entry's end.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
