/*
 * Runs once per build from main, which skips all work when the stamp of the AAR list and source
 * files matches android.stamp and the unpacked ViewDataBinding class exists. Otherwise it copies
 * AAR classes into target, rewrites resource folders through prepareRes and runs aapt over them.
 * If anim did not get type id 1, it swaps that id with 1 both in the packaged binary (patchApk and
 * its chunk walkers) and in R.txt (swapInText). writeR then emits one R.java per package from the
 * merged R.txt, and the test config and stamp are written last. The static base and target paths,
 * set at the start of main, are read by stamp, unpackAar and navigationNames.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (java AndroidBuild.java basedir): unpacks the AARs' classes, compiles
 * the app's and the AARs' resources with Debian's aapt, moves the anim type to id 0x01 and
 * writes the R classes and Robolectric's test config.
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I so app resources can refer to the platform's resources; the build
     * needs this file at this absolute path.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set at the very start of main; stamp, unpackAar and navigationNames read them, so those must
     * not run before main sets them.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is required; it is made absolute so the paths written into the test config and
        // the stamp do not depend on the working directory.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // AARs in the main list go to classes and have their resources compiled; the others in the
        // full list only get classes copied into test-classes.
        List<String> main = readList(target.resolve("aars-main.txt"));
        List<String> all = readList(target.resolve("aars-all.txt"));
        String stamp = stamp(all);
        Path stampFile = target.resolve("android.stamp");
        // Both the stamp and the unpacked class must be present to skip, so deleting
        // target/classes forces a full run even if nothing else changed.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/androidx/databinding/ViewDataBinding.class"))) {
            System.out.println("[android] resources up to date");
            return;
        }
        // The order of this list is the order of the -S options given to aapt, with the app's own
        // folder first.
        List<Path> resDirs = new ArrayList<>();
        // Maps a package name to the R.txt files of main AARs declaring that package; the TreeMap
        // makes R generation run in sorted package order.
        Map<String, List<Path>> libSymbols = new TreeMap<>();
        Path app = prepareRes(base.resolve("src/main/res"), target.resolve("res/app"), true);
        resDirs.add(app);
        for (String aar : all) {
            boolean isMain = main.contains(aar);
            // AARs are unpacked in list order and classes are copied with REPLACE_EXISTING, so a
            // class present in two AARs ends up as the later one's copy.
            unpackAar(Paths.get(aar), isMain ? target.resolve("classes") : target.resolve("test-classes"), isMain, resDirs, libSymbols);
        }
        Path gen = target.resolve("generated-sources/r");
        // Old outputs are removed first, so R classes for a package no longer in the AAR list do
        // not linger.
        deleteTree(gen);
        Path raw = target.resolve("aapt-gen");
        deleteTree(raw);
        Files.createDirectories(raw);
        // --output-text-symbols puts R.txt into aapt-gen, which is what the rest of main reads;
        // the packaged resources go to resources.ap_.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", raw.toString(), "--output-text-symbols", raw.toString(), "-F", target.resolve("resources.ap_").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A failed run throws before the stamp is written, so the next build tries again instead
        // of taking stale output as current.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        List<String> rtxt = Files.readAllLines(raw.resolve("R.txt"));
        // This is -1 if R.txt lists no anim entry, and then nothing is moved; anim already at 1
        // needs no change either.
        int animType = typeIdOf(rtxt, "anim");
        if (animType > 1) {
            // The binary and the text are swapped with the same pair, so ids in the R classes keep
            // matching ids in resources.ap_; the type that held 1 takes anim's old id.
            patchApk(target.resolve("resources.ap_"), 1, animType);
            rtxt = swapInText(rtxt, 1, animType);
        }
        // The patched copy goes to target for other build steps; writeR below reads the same list.
        Files.write(target.resolve("R.txt"), rtxt);
        Set<String> navigation = navigationNames();
        // The same symbols are written twice: to the app package with final constants, and to the
        // package resources with non-final ones.
        writeR(gen, "com.lanmenia.app", rtxt, null, navigation, true);
        writeR(gen, "resources", rtxt, null, navigation, false);
        for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
            // Both packages were just written, so a library declaring one of them must not
            // overwrite that R.
            if (e.getKey().equals("com.lanmenia.app") || e.getKey().equals("resources")) continue;
            Set<String> names = new HashSet<>();
            // Takes the union of type/name keys from every R.txt of that package; values still
            // come from the merged R.txt, so library ids match the compiled table.
            for (Path lib : e.getValue()) for (String l : Files.readAllLines(lib)) names.add(key(l));
            // Libraries get no navigation class, because only the app's navigation folders are
            // collected.
            writeR(gen, e.getKey(), rtxt, names, Set.of(), false);
        }
        // Placed under test-classes so it is on the test classpath; it names the manifest, the
        // packaged resources and the package used for R.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.lanmenia.app\n");
        // Written last, so only a run that reached here counts as up to date.
        Files.writeString(stampFile, stamp);
    }

    // ---- AAR lists ----

    static List<String> readList(Path f) throws IOException {
        // A missing list means no AARs; entries are split on the platform path separator and blank
        // pieces dropped, so an empty file also gives an empty list.
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator)).filter(s -> !s.isBlank()).toList();
    }

    static String stamp(List<String> aars) throws IOException {
        // Any change to the AAR list, order included, or to a file's path, modification time or
        // size under res, the manifest or this script changes the stamp.
        StringBuilder sb = new StringBuilder(String.join(";", aars));
        for (Path d : List.of(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"), base.resolve("build/AndroidBuild.java"))) {
            // A missing path adds nothing rather than failing.
            if (!Files.exists(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                // Sorted so that walk order cannot change the stamp when no file changed.
                for (Path f : s.filter(Files::isRegularFile).sorted().toList())
                    sb.append('\n').append(f).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append(' ').append(Files.size(f));
            }
        }
        return sb.toString();
    }

    // ---- AARs and resources ----

    static void unpackAar(Path aar, Path classes, boolean isMain, List<Path> resDirs, Map<String, List<Path>> libSymbols) throws IOException {
        // The folder name is the file name without .aar, so two AARs with the same file name share
        // one folder and the later one replaces the earlier.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars/" + name);
        // Cleared first, so the plain Files.copy below never meets an existing file.
        deleteTree(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and every jar under libs/ are read as nested zip streams and their
                // entries copied straight out, without extracting the jar itself.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Keeps .class files and .kotlin_module files under META-INF;
                            // module-info and anything under META-INF/versions are dropped.
                            if (c.isDirectory() || !(cn.endsWith(".class") || (cn.startsWith("META-INF/") && cn.endsWith(".kotlin_module")))
                                    || cn.endsWith("module-info.class") || cn.startsWith("META-INF/versions/")) continue;
                            Path dest = classes.resolve(cn);
                            Files.createDirectories(dest.getParent());
                            // Copies the bytes of the current jar entry from the stream.
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (isMain && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    // Reached only for main AARs: their res files, R.txt and manifest are
                    // extracted, and all other entries are ignored.
                    Path dest = dir.resolve(n);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest); }
                }
            }
        }
        // Test-only AARs contribute classes and nothing else.
        if (!isMain) return;
        if (Files.isDirectory(dir.resolve("res"))) {
            try (Stream<Path> s = Files.list(dir.resolve("res"))) {
                // An empty res folder is not passed to aapt; otherwise its rewritten copy in
                // res-fixed joins the -S list after the app's.
                if (s.findAny().isPresent()) resDirs.add(prepareRes(dir.resolve("res"), dir.resolve("res-fixed"), false));
            }
        }
        Path manifest = dir.resolve("AndroidManifest.xml"), rtxt = dir.resolve("R.txt");
        // An AAR needs both a manifest and a non-empty R.txt to get its own R class.
        if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
            // The first package attribute in the manifest text is taken as the library's package.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) libSymbols.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rtxt);
        }
    }

    /** Copies a res folder into a form Debian's aapt accepts. */
    static Path prepareRes(Path from, Path to, boolean app) throws IOException {
        // The destination is rebuilt from scratch; a missing source still yields an empty folder,
        // which is returned.
        deleteTree(to);
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return to;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                String rel = from.relativize(f).toString().replace('\\', '/');
                // Every file must sit inside a type folder such as layout or values-land; the part
                // before the first slash picks the handling.
                String folder = rel.substring(0, rel.indexOf('/'));
                // Navigation folders become xml folders and keep any qualifier, so
                // navigation-land/main.xml is written as xml-land/main.xml.
                if (folder.equals("navigation") || folder.startsWith("navigation-")) rel = "xml" + rel.substring("navigation".length());
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                if (rel.endsWith(".xml")) {
                    String text = Files.readString(f);
                    if (folder.startsWith("values")) {
                        // Both the self-closing and the empty-element forms of an id tag become an
                        // id item.
                        text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                        // aapt always gives attr the type 0x01: the anim type gets 0x02 here and is moved afterwards.
                        if (app) text = text.replaceAll("(type=\"anim\"[^>]*id=\"0x7f)01", "$102");
                    } else {
                        // Turns every quoted @id reference into @+id, so aapt defines an id that a
                        // layout only refers to.
                        text = text.replace("\"@id/", "\"@+id/");
                    }
                    Files.writeString(dest, text);
                } else {
                    // Non-XML files are copied byte for byte.
                    Files.copy(f, dest);
                }
            }
        }
        return to;
    }

    static Set<String> navigationNames() throws IOException {
        // The TreeSet drops duplicates, so main.xml in both navigation and navigation-land gives
        // one name.
        Set<String> names = new TreeSet<>();
        Path res = base.resolve("src/main/res");
        if (!Files.isDirectory(res)) return names;
        try (Stream<Path> s = Files.list(res)) {
            // Every folder whose name starts with navigation counts, qualified ones included, and
            // the .xml suffix is stripped.
            for (Path d : s.filter(d -> d.getFileName().toString().startsWith("navigation")).toList())
                try (Stream<Path> f = Files.list(d)) { f.forEach(x -> names.add(x.getFileName().toString().replaceAll("\\.xml$", ""))); }
        }
        return names;
    }

    // ---- R classes ----

    static String key(String line) {
        // For example, int id title 0x7f080001 gives id/title; a line with fewer than three tokens
        // gives an empty key.
        String[] p = line.trim().split("\\s+");
        return p.length < 3 ? "" : p[1] + "/" + p[2];
    }

    static int typeIdOf(List<String> rtxt, String type) {
        for (String l : rtxt) {
            String[] p = l.trim().split("\\s+");
            // The type id is the second byte of the first listed value: 0x7f040000 shifted right
            // by 16 and masked gives 4. Integer.decode accepts the 0x prefix.
            if (p.length >= 4 && p[0].equals("int") && p[1].equals(type)) return Integer.decode(p[3]) >>> 16 & 0xff;
        }
        return -1;
    }

    static List<String> swapInText(List<String> lines, int a, int b) {
        // Matches ids in package 0x7f written with lowercase hex digits, capturing the type byte
        // and the four-digit entry part.
        Pattern hex = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})");
        List<String> out = new ArrayList<>();
        for (String l : lines) {
            Matcher m = hex.matcher(l);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                int t = Integer.parseInt(m.group(1), 16);
                // Swaps both ways: with a=1 and b=4, 0x7f040003 becomes 0x7f010003 and 0x7f010002
                // becomes 0x7f040002, while other types keep their byte.
                int n = t == a ? b : t == b ? a : t;
                // appendReplacement copies the text before each match and appendTail adds the
                // rest, so the line is otherwise unchanged.
                m.appendReplacement(sb, String.format("0x7f%02x%s", n, m.group(2)));
            }
            m.appendTail(sb);
            out.add(sb.toString());
        }
        return out;
    }

    /**
     * When only is not null, output is limited to those type/name keys; fin chooses final
     * constants, and navigation names get an extra R.navigation copy.
     */
    static void writeR(Path gen, String pkg, List<String> rtxt, Set<String> only, Set<String> navigation, boolean fin) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        String mod = fin ? "public static final " : "public static ";
        for (String l : rtxt) {
            // The limit of 4 keeps an int[] value such as { 0x7f010000, 0x7f010001 } as one token
            // despite its spaces.
            String[] p = l.trim().split("\\s+", 4);
            if (p.length < 4 || (only != null && !only.contains(p[1] + "/" + p[2]))) continue;
            String type = p[0].equals("int[]") ? "int[]" : "int";
            // Braces are stripped and put back, so the value is a Java array initializer whatever
            // spacing R.txt used.
            String value = type.equals("int[]") ? "{ " + p[3].replaceAll("[{}]", "").trim() + " }" : p[3];
            classes.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(mod).append(type).append(' ')
                    .append(p[2]).append(" = ").append(value).append(";\n");
            // Navigation files were compiled as xml, so a matching xml entry is also published as
            // R.navigation with the same id.
            if (p[1].equals("xml") && navigation.contains(p[2]))
                classes.computeIfAbsent("navigation", k -> new StringBuilder()).append("    ").append(mod).append("int ")
                        .append(p[2]).append(" = ").append(p[3]).append(";\n");
        }
        // Nested classes come out in TreeMap order, sorted by resource type name.
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : classes.entrySet())
            out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        out.append("}\n");
        // Written under the package's folder path in gen, for example com/lanmenia/app/R.java.
        Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out);
    }

    // ---- moving a type id in the compiled resources ----

    static void patchApk(Path apk, int a, int b) throws IOException {
        // Entries are written to a sibling temp file, which is moved over the original only after
        // every entry was copied.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // resources.arsc gets the table walk; compiled XML is told apart from text XML by
                // its first little-endian short being 0x0003.
                if (e.getName().equals("resources.arsc")) patchTable(buf, a, b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && buf.getShort(0) == 0x0003) patchXml(buf, a, b);
                ZipEntry o = new ZipEntry(e.getName());
                // Each entry keeps its compression method; STORED entries need size, compressed
                // size and CRC set before putNextEntry, all taken from the patched bytes.
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        // Replaces resources.ap_ in place, so the test config and the stamp refer to the patched
        // file.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapRef(ByteBuffer buf, int pos, int a, int b) {
        // Only ids whose top byte is 0x7f are touched: with a=1 and b=4, 0x7f040002 becomes
        // 0x7f010002, 0x7f010005 becomes 0x7f040005 and 0x7f020000 stays.
        int v = buf.getInt(pos);
        if ((v >>> 24) != 0x7f) return;
        int t = v >>> 16 & 0xff;
        if (t == a) buf.putInt(pos, (v & 0xff00ffff) | b << 16);
        else if (t == b) buf.putInt(pos, (v & 0xff00ffff) | a << 16);
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void swapValue(ByteBuffer buf, int pos, int a, int b) {
        int type = buf.get(pos + 3) & 0xff;
        // Only these four data types have their data word passed to swapRef; for any other type
        // the data is left as is, even if it starts with 0x7f.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(buf, pos + 4, a, b);
    }

    static void patchTable(ByteBuffer buf, int a, int b) {
        // Walks top-level chunks from the end of the file header up to the total size at offset 4;
        // each chunk's own size at offset 4 gives the next position.
        int headerSize = buf.getShort(2) & 0xffff, end = buf.getInt(4);
        for (int pos = headerSize; pos < end; ) {
            int type = buf.getShort(pos) & 0xffff, size = buf.getInt(pos + 4);
            if (type == 0x0200) patchPackage(buf, pos, a, b);
            pos += size;
        }
    }

    static void patchPackage(ByteBuffer buf, int pkg, int a, int b) {
        int headerSize = buf.getShort(pkg + 2) & 0xffff, size = buf.getInt(pkg + 4);
        // The type string pool's offset is read after the 8-byte chunk header, the 4-byte id and
        // the 256-byte name field, and is relative to the package start.
        int typeStrings = pkg + buf.getInt(pkg + 8 + 4 + 256);
        // swap the names of the two types in the type string pool
        int offsets = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
        // Offset slot i-1 holds the name of type i, so for a=1 and b=4, slots 0 and 3 are
        // exchanged.
        int oa = buf.getInt(offsets + 4 * (a - 1)), ob = buf.getInt(offsets + 4 * (b - 1));
        buf.putInt(offsets + 4 * (a - 1), ob);
        buf.putInt(offsets + 4 * (b - 1), oa);
        for (int pos = pkg + headerSize; pos < pkg + size; ) {
            int type = buf.getShort(pos) & 0xffff, chunkHeader = buf.getShort(pos + 2) & 0xffff, chunkSize = buf.getInt(pos + 4);
            // Both chunk kinds store their type id byte at offset 8, and it is exchanged the same
            // way as in the ids.
            if (type == 0x0202 || type == 0x0201) {
                int id = buf.get(pos + 8) & 0xff;
                if (id == a) buf.put(pos + 8, (byte) b);
                else if (id == b) buf.put(pos + 8, (byte) a);
            }
            if (type == 0x0201) {
                // The entry count is at offset 12 and the start of the entry data at offset 16,
                // both relative to the chunk; the offset table follows the chunk header.
                int count = buf.getInt(pos + 12), entries = pos + buf.getInt(pos + 16);
                // Flag bit 0x01 selects sparse 4-byte elements whose upper short is the offset in
                // 4-byte units. Bit 0x02 selects 16-bit offsets in 4-byte units, with 0xffff
                // meaning no entry. Otherwise offsets are 32-bit byte offsets, with -1 meaning no
                // entry.
                boolean sparse = (buf.get(pos + 9) & 0x01) != 0, offset16 = (buf.get(pos + 9) & 0x02) != 0;
                for (int i = 0; i < count; i++) {
                    int off;
                    if (sparse) off = (buf.getShort(pos + chunkHeader + 4 * i + 2) & 0xffff) * 4;
                    else if (offset16) { off = buf.getShort(pos + chunkHeader + 2 * i) & 0xffff; if (off == 0xffff) continue; off *= 4; }
                    else { off = buf.getInt(pos + chunkHeader + 4 * i); if (off == -1) continue; }
                    int entry = entries + off, entrySize = buf.getShort(entry) & 0xffff, flags = buf.getShort(entry + 2) & 0xffff;
                    // Flag 0x0001 marks an entry with a parent id at +8, an item count at +12 and
                    // that many 12-byte items after the entry header; otherwise one value follows
                    // the header.
                    if ((flags & 0x0001) != 0) {
                        swapRef(buf, entry + 8, a, b); // parent
                        int n = buf.getInt(entry + 12);
                        for (int j = 0, m = entry + entrySize; j < n; j++, m += 12) {
                            swapRef(buf, m, a, b); // attribute name
                            // Each item is a 4-byte attribute id followed by an 8-byte value.
                            swapValue(buf, m + 4, a, b);
                        }
                    } else {
                        swapValue(buf, entry + entrySize, a, b);
                    }
                }
            }
            pos += chunkSize;
        }
    }

    static void patchXml(ByteBuffer buf, int a, int b) {
        int end = buf.getInt(4);
        // Chunks are walked from after the file header to the size at offset 4, stepping by each
        // chunk's size.
        for (int pos = buf.getShort(2) & 0xffff; pos < end; ) {
            int type = buf.getShort(pos) & 0xffff, header = buf.getShort(pos + 2) & 0xffff, size = buf.getInt(pos + 4);
            if (type == 0x0180) {
                // The body of this chunk is a plain array of 4-byte ids, each passed to swapRef.
                for (int i = pos + header; i < pos + size; i += 4) swapRef(buf, i, a, b);
            } else if (type == 0x0102) {
                int ext = pos + header;
                // Attribute start, size and count are read from the element's extension; the typed
                // value sits 12 bytes into each attribute.
                int attrStart = buf.getShort(ext + 8) & 0xffff, attrSize = buf.getShort(ext + 10) & 0xffff, count = buf.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(buf, ext + attrStart + i * attrSize + 12, a, b);
            } else if (type == 0x0104) {
                // The value sits 4 bytes after this chunk's header.
                swapValue(buf, pos + header + 4, a, b);
            }
            pos += size;
        }
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op; otherwise reverse path order visits children before their
        // folders, so each folder is empty when it is deleted.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
