/*
 * Runs as a script in two stages: it first mirrors the Java sources into the staged root, then
 * deals with the AARs and resources. That second stage is skipped when the key still matches the
 * stamp and the earlier outputs exist; the key is built from the main and test AAR lists and a
 * fingerprint of the app's resources. Otherwise each AAR is unpacked and its jars go to a class
 * output. Its resources are trimmed for aapt, and one aapt run then writes R classes for the
 * library packages and the resource package. The stamp is written only after aapt succeeds, so a
 * failed run is redone next time.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run at generate-sources (java build/Prepare.java BASEDIR): Maven can't open AARs, so
 * this copies each AAR's classes into target/classes (main) or target/test-classes (test only),
 * runs Debian's aapt over the app and library resources (library R classes, resources.ap_ for
 * Robolectric), and stages src/main/java minus build/excluded-sources.txt into target/src-main,
 * which is the compiled source root.
 */
public class Prepare {
    /**
     * Passed to aapt with -I as the platform resource table that the app and library resources are
     * linked against.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory and every other path is resolved from it.
        Path base = Paths.get(args[0]), target = base.resolve("target");
        // Sources are staged before the stamp check, so edits and exclusions under src/main/java
        // take effect even when the AAR step is skipped.
        stageSources(base, target);
        List<String> main = lines(target.resolve("aar-main.txt")), test = lines(target.resolve("aar-test.txt"));
        // An AAR on both classpaths is unpacked only once, into the main classes; for example main
        // [a.aar] with test [a.aar, b.aar] leaves test as [b.aar].
        test.removeAll(main);
        Path stamp = target.resolve("aar/.stamp");
        // The key holds both lists in order, split by a line of two dashes, plus the resource
        // fingerprint. Adding, removing or reordering an AAR, or touching an app resource or the
        // manifest, forces a full rerun.
        String key = String.join("\n", main) + "\n--\n" + String.join("\n", test) + "\n" + resourceStamp(base);
        // Skipping also needs classes/androidx and generated-r to exist, so cleaning those outputs
        // while the stamp survives still reruns the step.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)
                && Files.exists(target.resolve("classes/androidx")) && Files.exists(target.resolve("generated-r"))) {
            return;
        }
        // resDirs gathers each library res directory for aapt's -S options, in the order the AARs
        // are unpacked.
        List<String> resDirs = new ArrayList<>();
        // Insertion-ordered, so each library package appears once in --extra-packages, in AAR
        // order.
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : main) unpack(Paths.get(aar), target.resolve("classes"), target, resDirs, packages);
        for (String aar : test) unpack(Paths.get(aar), target.resolve("test-classes"), target, resDirs, packages);
        // The app's own package is never passed as an extra package.
        packages.remove("com.obrelio.partner");
        // The first commit holds its own R.java for these packages; aapt must not emit a second one.
        packages.remove("androidx.viewpager");
        packages.remove("coil3.core");
        Path rOut = target.resolve("generated-r");
        // Emptied first so R classes for libraries that are no longer listed do not linger.
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // Debian's framework-res is API 29: attributes newer than that are left out of aapt's copy of
        // the manifest (Robolectric reads the real one).
        Path manifest = target.resolve("aapt/AndroidManifest.xml");
        Files.createDirectories(manifest.getParent());
        // The regex drops each of the two attributes together with its leading whitespace,
        // whatever its value. The foregroundServiceType attribute is dropped only in this exact
        // form.
        Files.writeString(manifest, Files.readString(base.resolve("src/main/AndroidManifest.xml"))
                .replaceAll("\\s+android:(dataExtractionRules|localeConfig)=\"[^\"]*\"", "")
                .replace("android:foregroundServiceType=\"microphone\"", ""));
        // -f overwrites an existing package, -m makes aapt create package directories under -J,
        // and --auto-add-overlay lets later -S directories add resources the earlier ones lack.
        // The app's res is listed first, so it wins over library resources of the same name.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (String dir : resDirs) cmd.addAll(List.of("-S", dir));
        cmd.addAll(List.of("-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString()));
        // Library packages are joined with colons; with none, the option is left off.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // inheritIO shows aapt's output in the build log. A nonzero exit aborts with the full
        // command line and leaves the stamp unwritten.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // The app's generated R.java is removed, so generated-r keeps only the R classes of the
        // extra packages.
        deleteTree(rOut.resolve("com/obrelio/partner/R.java"));
        Files.writeString(stamp, key);
    }

    /**
     * Reads a classpath file whose entries are split by colons or newlines. Each .aar path is kept
     * once, in first-seen order, and jars and blank parts are dropped; a missing file gives an
     * empty list.
     */
    static List<String> lines(Path file) throws IOException {
        List<String> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String part : Files.readString(file).trim().split("[:\\n]")) {
            if (part.endsWith(".aar") && !out.contains(part)) out.add(part);
        }
        return out;
    }

    /**
     * Fingerprints every regular file under src/main/res and the manifest by path, modification
     * time and size. Files are walked in sorted order so the result does not depend on listing
     * order, and only the hex hash of that string goes into the key.
     */
    static String resourceStamp(Path base) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : List.of(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"))) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> files = Files.walk(p)) {
                files.filter(Files::isRegularFile).sorted().forEach(f -> {
                    try {
                        sb.append(f).append(Files.getLastModifiedTime(f)).append(Files.size(f));
                    } catch (IOException e) {
                        // Wrapped because the lambda cannot throw the checked IOException; it
                        // reaches main as an unchecked exception.
                        throw new RuntimeException(e);
                    }
                });
            }
        }
        return Integer.toHexString(sb.toString().hashCode());
    }

    static void unpack(Path aar, Path classes, Path target, List<String> resDirs, Set<String> packages)
            throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // The per-AAR directory is cleared first. classes is not cleared, so jars from several
        // AARs merge, and a later class file of the same path overwrites an earlier one.
        deleteTree(dir);
        Files.createDirectories(classes);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    // The nested jar is read straight from the current entry's stream, without
                    // extracting it to disk first.
                    unjar(zip, classes);
                } else if (n.equals("AndroidManifest.xml") || n.startsWith("res/")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // Only the first package attribute found in the manifest is taken.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find() && Files.isDirectory(dir.resolve("res"))) {
                packages.add(m.group(1));
                sanitize(dir.resolve("res"));
                resDirs.add(dir.resolve("res").toString());
            }
        }
    }

    /**
     * Copies each file entry of a jar stream into classes and skips signature files (.SF under
     * META-INF). The stream is left open because it wraps the outer AAR stream, and closing it
     * would end the loop in unpack.
     */
    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") && n.endsWith(".SF")) continue;
            Path out = classes.resolve(n).normalize();
            // An entry whose normalized path leaves classes, such as ../x.class, is skipped.
            if (!out.startsWith(classes)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Debian's aapt is v1: <id> tags become <item type="id">; attr and styleable entries go, and so
     * do the library layouts (Compose uses none). Styles stay: library code reads them (dialogs).
     */
    static void sanitize(Path res) throws IOException {
        // Every top-level directory whose name starts with layout, qualified ones such as
        // layout-land included, is removed whole.
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : (Iterable<Path>) dirs::iterator) {
                if (d.getFileName().toString().startsWith("layout")) deleteTree(d);
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                // Only files directly inside a values directory (values, values-night and so on)
                // are rewritten; other resource types pass through unchanged.
                if (!Files.isRegularFile(f) || !f.getParent().getFileName().toString().startsWith("values")) continue;
                String xml = Files.readString(f, StandardCharsets.UTF_8);
                // Order matters: whole declare-styleable blocks are removed before stray attr
                // tags, so attr children inside a styleable go with their block. For example <id
                // name="a"/> becomes <item type="id" name="a"/>, and an id with text content loses
                // that text.
                xml = xml.replaceAll("(?s)<declare-styleable\\b.*?</declare-styleable>", "")
                        .replaceAll("(?s)<declare-styleable\\b[^>]*/>", "")
                        .replaceAll("(?s)<attr\\b[^>]*/>", "")
                        .replaceAll("(?s)<attr\\b.*?</attr>", "")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                Files.writeString(f, xml, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Mirrors src/main/java into target/src-main incrementally. A file is copied only when the
     * staged copy's modification time or size differs, and COPY_ATTRIBUTES keeps the source's time
     * so the next run sees the copy as unchanged. Exclusions are relative path strings with #
     * comments and surrounding whitespace stripped, so they must use the platform's separator.
     */
    static void stageSources(Path base, Path target) throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("src-main");
        Set<String> excluded = new LinkedHashSet<>();
        Path list = base.resolve("build/excluded-sources.txt");
        if (Files.exists(list)) {
            for (String l : Files.readAllLines(list)) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) excluded.add(l);
            }
        }
        Set<Path> wanted = new LinkedHashSet<>();
        // Files.walk throws if src/main/java does not exist.
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String rel = src.relativize(f).toString();
                if (!Files.isRegularFile(f) || excluded.contains(rel)) continue;
                Path dest = out.resolve(rel);
                wanted.add(dest);
                if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(f))
                        && Files.size(dest) == Files.size(f)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Staged files no longer wanted, such as deleted or newly excluded sources, are removed;
        // directories they leave empty stay.
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    if (Files.isRegularFile(f) && !wanted.contains(f)) Files.delete(f);
                }
            }
        }
    }

    /**
     * Deletes a file or a whole tree; a missing path does nothing. Paths are deleted in reverse
     * sorted order, and each child sorts after its parent, so children go before their directory.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> files = Files.walk(p)) {
            for (Path f : (Iterable<Path>) files.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(f);
        }
    }
}
