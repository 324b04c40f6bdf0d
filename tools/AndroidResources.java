// Builds the Android resources of the app with Debian's aapt (v1) against Debian's framework-res.apk.
// Run with the JDK's single-file launcher:
//   java tools/AndroidResources.java <app basedir> <app build dir> <dir of unpacked AARs> <android-all.jar> [extra R packages]
//
// In:  <basedir>/src/main/AndroidManifest.xml, <basedir>/src/main/res, <aar dir>/*/ (one unpacked AAR each)
// Out: <buildDir>/aapt/resources.ap_  (binary resources + manifest; Robolectric loads it)
//      <buildDir>/aapt/R.txt           (every symbol with its final id)
//      <buildDir>/generated-sources/r/ (R.java of the app package and of every AAR package)
//
// aapt v1 (Android 10) cannot read all that AGP/aapt2 now put in AARs, so every res folder is
// copied to <buildDir>/aapt/res/<name>/ and changed on the way:
//   <id name=x/>                -> <item type="id" name=x/>
//   <macro name=m>v</macro>     -> dropped; every @macro/m is replaced by v
//   <dimen>30%</dimen>          -> <item type="dimen" format="fraction">30%</item>
//   <declare-styleable>         -> a repeated <attr> is dropped; android:X loses format= and children
//   android:X unknown to framework-res.apk (API 29), e.g. lStar
//                               -> dropped from styles, declare-styleables and XML files; put back
//                                  into the R.styleable arrays with the real id read from android-all,
//                                  so library code that reads R.styleable.X_android_lStar still works
//   @id/x used before @+id/x    -> every @+id is also declared in values/zz_aapt1_ids.xml
//   library folders for a locale (values-fr, b+sr+Latn) or API level > 29 (values-v31, color-v31)
//                               -> left out (they name framework resources that API 29 lacks);
//                                  resources that only exist there (material's dynamic colours)
//                                  are missing from R ("library symbols missing" in the summary)
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Builds resources.ap_, R.txt and R.java sources in a fixed order of steps, all driven by main. It
 * lists the framework attrs, gathers every macro, copies and rewrites each res tree, runs aapt
 * package once over all of them, then rebuilds the styleable symbols and writes R classes. The
 * static fields carry state between these steps. frameworkAttrs and macros must be filled before
 * any rewriteRes call, and droppedStyleableAttrs is filled during rewriting and read only after
 * aapt has produced R.txt. The two counters feed only the closing summary line.
 */
public class AndroidResources {
    /**
     * Bare attr names without the android: prefix. The rewriting code drops any android:X whose X
     * is not in this set, so an empty set would strip every android attribute.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Macro name to its trimmed text. A later definition with the same name replaces an earlier
     * one, and since the app's res is collected after the AARs, the app's value wins.
     */
    static Map<String, String> macros = new HashMap<>();
    // styleable name -> android attrs removed from it (to be put back with their real ids)
    static Map<String, Set<String>> droppedStyleableAttrs = new TreeMap<>();
    /**
     * Summary counters only: rewritten counts every file written through rewriteValues or
     * rewriteXml, the app's included; dropped counts each removed attribute, style item or
     * styleable attr.
     */
    static int rewritten, dropped;

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), build = Paths.get(args[1]).toAbsolutePath();
        Path aarDir = Paths.get(args[2]).toAbsolutePath(), androidAll = Paths.get(args[3]);
        // AAPT overrides the tool path; the default is looked up on PATH.
        String aapt = System.getenv().getOrDefault("AAPT", "aapt");
        String framework = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
        // Checked before anything is deleted, so a missing package leaves the previous outputs in
        // place.
        if (!Files.exists(Paths.get(framework)))
            fail(framework + " missing: apt-get install aapt android-framework-res");
        Path out = build.resolve("aapt"), gen = build.resolve("generated-sources/r");
        // Both trees are wiped on each run so rewritten folders or R.java files of a library that
        // is gone do not linger.
        deleteTree(out); deleteTree(gen);
        Files.createDirectories(out); Files.createDirectories(gen);

        // 1. attrs that framework-res.apk defines
        for (String line : run(List.of(aapt, "dump", "resources", framework)).split("\n")) {
            // Picks the attr name out of a dump line of the form "spec resource 0x…
            // android:attr/NAME:"; find() lets the match sit anywhere in the line.
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(line);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        // Guards against a dump format this pattern does not match, which would otherwise drop
        // every android attr silently.
        if (frameworkAttrs.size() < 1000) fail("could not list the attrs of " + framework);

        // 2. AARs with resources, in a stable order; their macros first
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Only directories holding a res folder are kept, sorted by path so the -S order, and
            // with it the output, is the same each run.
            aars = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList());
        }
        // Macros are collected from every tree before any rewrite, because a file in one library
        // may use a macro defined in another.
        for (Path aar : aars) collectMacros(aar.resolve("res"));
        collectMacros(base.resolve("src/main/res"));

        // 3. rewrite the res folders for aapt v1
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", framework,
                "-F", out.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString(),
                "-m", "-J", out.resolve("aapt-r").toString()));   // aapt v1 writes R.txt only beside an R.java
        // aapt does not create the -J directory itself.
        Files.createDirectories(out.resolve("aapt-r"));
        Path appRes = out.resolve("res/_app");
        // App folders go through the same rewrite but are never filtered by qualifier (library is
        // false).
        rewriteRes(base.resolve("src/main/res"), appRes, false);
        // rewriteRes creates nothing when there are no subfolders, and passing a missing directory
        // to -S would make aapt fail.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        Map<String, Path> libPackages = new TreeMap<>();
        for (Path aar : aars) {
            // Each AAR gets its own folder named after its directory, so two libraries never
            // overwrite each other; "_app" holds the app.
            Path dst = out.resolve("res").resolve(aar.getFileName().toString());
            rewriteRes(aar.resolve("res"), dst, true);
            if (Files.isDirectory(dst)) cmd.addAll(List.of("-S", dst.toString()));
        }
        try (Stream<Path> s = Files.list(aarDir)) {
            // This second listing also includes AARs without a res folder, which can still need an
            // R class for their symbols.
            for (Path aar : s.sorted().collect(Collectors.toList())) {
                Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
                // An empty R.txt means the library has no symbols to expose, so it gets no R
                // class.
                if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                    // When two AARs declare the same package, the first in sorted order wins and
                    // only its R.txt decides that package's symbol set.
                    if (m.find()) libPackages.putIfAbsent(m.group(1), rtxt);
                }
            }
        }

        // 4. aapt
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // A non-zero exit ends the program through fail with aapt's merged output.
        run(cmd);

        // 5. symbols; put back the android attrs that framework-res lacks
        Map<String, String> ids = new LinkedHashMap<>();            // "type name" -> value
        // Each list holds [field suffix, id] pairs, e.g. ["android_textColor", "0x01010098"] under
        // "TextAppearance".
        Map<String, List<String[]>> styleables = new LinkedHashMap<>(); // name -> [attrName, id]
        readSymbols(out.resolve("R.txt"), ids, styleables);
        // Real ids come from android.R.attr in android-all, since framework-res.apk (API 29) has
        // no id for the attrs that were dropped.
        Map<String, Integer> realAndroidIds = androidAttrIds(androidAll);
        // An attr is put back only if its styleable survived into R.txt, android-all knows the
        // attr, and the styleable does not already list it.
        for (var e : droppedStyleableAttrs.entrySet()) {
            List<String[]> attrs = styleables.get(e.getKey());
            if (attrs == null) continue;
            for (String a : e.getValue()) {
                Integer id = realAndroidIds.get(a);
                if (id != null && attrs.stream().noneMatch(x -> x[0].equals("android_" + a)))
                    attrs.add(new String[] {"android_" + a, String.format("0x%08x", id)});
            }
        }
        for (var e : styleables.entrySet()) {
            // Entries are sorted by numeric id, because an index field is the position in that
            // sorted array; Long.decode reads the 0x form. For ids 0x7f040001 and 0x0101055c, the
            // android attr comes first and gets index 0.
            e.getValue().sort(Comparator.comparingLong(x -> Long.decode(x[1])));
            // The array value starts with "{", which writeRTxt and writeR use to pick int[]. Each
            // index field, e.g. "styleable Foo_android_lStar", is then set to its position in the
            // sorted list.
            ids.put("styleable " + e.getKey(), "{ " + e.getValue().stream().map(x -> x[1]).collect(Collectors.joining(", ")) + " }");
            for (int i = 0; i < e.getValue().size(); i++) ids.put("styleable " + e.getKey() + "_" + e.getValue().get(i)[0], String.valueOf(i));
        }
        // Replaces the R.txt that aapt wrote, so it now carries the restored attrs and the
        // re-indexed styleable fields.
        writeRTxt(out.resolve("R.txt"), ids);

        // 6. R.java: the app gets every symbol, each library package its own symbols (like AGP)
        String appPackage = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
        // A null filter gives the app every symbol.
        writeR(gen, appPackage, ids, null);
        // the app's code also imports R under other packages of its own (args[4], comma-separated): the same symbols
        for (String extra : args.length > 4 ? args[4].split(",") : new String[0]) writeR(gen, extra, ids, null);
        int missing = 0;
        for (var e : libPackages.entrySet()) {
            // The app's R already holds every symbol, and a library R with the app's package would
            // overwrite it with a subset.
            if (e.getKey().equals(appPackage)) continue;
            Set<String> want = new HashSet<>();
            for (String line : Files.readAllLines(e.getValue())) {
                // A library R.txt line reads "int color name 0x7f…"; fields 1 and 2 form the same
                // "type name" key as ids.
                String[] f = line.split(" ", 4);
                if (f.length >= 3) want.add(f[1] + " " + f[2]);
            }
            // Counts wanted symbols that aapt never assigned, such as those defined only in
            // skipped v31 or locale folders; writeR simply leaves them out.
            for (String w : want) if (!ids.containsKey(w)) missing++;
            writeR(gen, e.getKey(), ids, want);
        }
        // The "+1" is the app package; extra packages from args[4] are not counted.
        System.out.printf("aapt: %d symbols, R for %d packages, %d library XML files rewritten, %d unknown android attrs dropped, %d library symbols missing%n",
                ids.size(), libPackages.size() + 1, rewritten, dropped, missing);
    }

    // ---------- resources ----------
    static final Pattern LOCALE = Pattern.compile("^([a-z]{2}|b\\+.*|r[A-Z]{2})$");

    /**
     * Matches a platform-version qualifier such as v31 and captures its number.
     */
    static final Pattern API_LEVEL = Pattern.compile("^v(\\d+)$");

    // library folders left out: locales, and API levels above framework-res.apk's 29 (they name
    // framework resources that it lacks, e.g. @android:color/system_neutral1_600)
    static boolean skipLibraryDir(String dir) {
        // Index 0 is the resource type (values, color), so only the qualifiers after it are
        // tested. "values-b+sr+Latn" matches the locale form, "color-v31" has 31 > 29, and
        // "values-night-v31" is skipped by its last part, but "values-land" is kept.
        String[] q = dir.split("-");
        for (int i = 1; i < q.length; i++) {
            if (LOCALE.matcher(q[i]).matches()) return true;
            Matcher v = API_LEVEL.matcher(q[i]);
            if (v.matches() && Integer.parseInt(v.group(1)) > 29) return true;
        }
        return false;
    }

    /**
     * A missing res folder is ignored, since AARs and apps may have none.
     */
    static void collectMacros(Path res) throws Exception {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files directly inside a values* folder are scanned; the cheap "<macro"
            // text test avoids parsing files without macros.
            for (Path p : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String text = Files.readString(p);
                if (!text.contains("<macro")) continue;
                NodeList nl = parse(p).getElementsByTagName("macro");
                for (int i = 0; i < nl.getLength(); i++) {
                    Element m = (Element) nl.item(i);
                    macros.put(m.getAttribute("name"), m.getTextContent().trim());
                }
            }
        }
    }

    /**
     * Captures the id name of an @+id/ reference, dots included.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");

    /**
     * Copies one res tree folder by folder. values files are always rebuilt through DOM, other XML
     * only when they use a macro or an unknown android attr, and everything else is copied
     * unchanged. Ids are collected per tree, so each tree gets its own declaration file, and only
     * first-level subfolders are read.
     */
    static void rewriteRes(Path src, Path dst, boolean library) throws Exception {
        if (!Files.isDirectory(src)) return;
        Set<String> newIds = new TreeSet<>();
        try (Stream<Path> dirs = Files.list(src)) {
            for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
                String name = dir.getFileName().toString();
                if (library && skipLibraryDir(name)) continue;
                Path outDir = dst.resolve(name);
                Files.createDirectories(outDir);
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        Path o = outDir.resolve(f.getFileName().toString());
                        // Raw files are copied byte for byte even when they are XML, because their
                        // content is not compiled as resources.
                        if (!f.toString().endsWith(".xml") || name.startsWith("raw")) { Files.copy(f, o); continue; }
                        String text = Files.readString(f);
                        Matcher idm = NEW_ID.matcher(text);
                        while (idm.find()) newIds.add(idm.group(1));
                        if (name.startsWith("values")) rewriteValues(f, o);
                        else if (text.contains("@macro/") || needsAttrFix(text)) rewriteXml(f, o);
                        else Files.copy(f, o);
                    }
                }
            }
        }
        // aapt v1 rejects @id/x used before the @+id/x that defines it (material does that): declare them all
        if (!newIds.isEmpty()) {
            // Written into the rewritten tree's values folder, which is created if the tree had
            // none.
            Files.createDirectories(dst.resolve("values"));
            Files.writeString(dst.resolve("values/zz_aapt1_ids.xml"), "<resources>\n" + newIds.stream()
                    .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        }
    }

    /**
     * Matches only attribute syntax (android:name=); names written as values, like
     * name="android:x" in values files, are handled in rewriteValues instead.
     */
    static final Pattern ANDROID_ATTR = Pattern.compile("android:(\\w+)\\s*=");

    static boolean needsAttrFix(String text) {
        Matcher m = ANDROID_ATTR.matcher(text);
        while (m.find()) if (!frameworkAttrs.contains(m.group(1))) return true;
        return false;
    }

    static void rewriteValues(Path f, Path o) throws Exception {
        Document doc = parse(f);
        Element root = doc.getDocumentElement();
        // children() takes a snapshot, so removing or replacing nodes during the loop does not
        // skip siblings as a live NodeList would.
        for (Node n : children(root)) {
            if (!(n instanceof Element)) continue;
            Element e = (Element) n;
            switch (e.getTagName()) {
                case "macro": case "overlayable": case "staging-public-group": case "staging-public-group-final":
                    root.removeChild(e); break;
                case "dimen": {   // aapt v1 takes a fraction (30%) in a dimen only as an item with format="fraction"
                    // Only a trailing % turns a dimen into an item, e.g. <dimen
                    // name="w">30%</dimen> becomes <item type="dimen" name="w"
                    // format="fraction">30%</item>.
                    if (e.getTextContent().trim().endsWith("%")) {
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setAttribute("format", "fraction");
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e);
                    }
                    break;
                }
                case "id": {
                    // Any text or attributes other than name on the original <id> are not carried
                    // over.
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e); break;
                }
                case "declare-styleable": {
                    Set<String> seen = new HashSet<>();
                    for (Node c : children(e)) {
                        if (!(c instanceof Element) || !((Element) c).getTagName().equals("attr")) continue;
                        String an = ((Element) c).getAttribute("name");
                        // Duplicates are removed before the other checks, so a second <attr
                        // name="android:textColor"> is dropped even when the attr is known.
                        if (!seen.add(an)) { e.removeChild(c); continue; }
                        if (an.startsWith("android:")) {   // aapt v1: an android attr may not be given a format again
                            ((Element) c).removeAttribute("format");
                            // Clears enum and flag children along with the format.
                            for (Node gc : children(c)) c.removeChild(gc);
                        }
                        // Runs after the stripping above, so an unknown android attr is removed
                        // and recorded under the styleable name; the same name in two libraries
                        // shares one entry.
                        if (an.startsWith("android:") && !frameworkAttrs.contains(an.substring(8))) {
                            e.removeChild(c); dropped++;
                            droppedStyleableAttrs.computeIfAbsent(e.getAttribute("name"), k -> new TreeSet<>()).add(an.substring(8));
                        }
                    }
                    break;
                }
                case "style": {
                    for (Node c : children(e)) {
                        if (!(c instanceof Element)) continue;
                        String an = ((Element) c).getAttribute("name");
                        // Checks each style child by its name attribute; a child without one
                        // yields "" and is kept.
                        if (an.startsWith("android:") && !frameworkAttrs.contains(an.substring(8))) { e.removeChild(c); dropped++; }
                    }
                    break;
                }
                default:
            }
        }
        // Macros are inlined after the structural edits, so removed nodes are not expanded.
        inlineMacros(root);
        write(doc, o);
        rewritten++;
    }

    static void rewriteXml(Path f, Path o) throws Exception {
        Document doc = parse(f);
        // Unknown android attributes are removed before macros are inlined, over the whole element
        // tree.
        fixElement(doc.getDocumentElement());
        inlineMacros(doc.getDocumentElement());
        write(doc, o);
        rewritten++;
    }

    static void fixElement(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Runs backwards because removing an attribute shifts the later indices of the
        // NamedNodeMap. Since parsing is not namespace-aware, only the literal prefix "android:"
        // is matched.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            String n = attrs.item(i).getNodeName();
            if (n.startsWith("android:") && !frameworkAttrs.contains(n.substring(8))) { e.removeAttribute(n); dropped++; }
        }
        for (Node c : children(e)) if (c instanceof Element) fixElement((Element) c);
    }

    static void inlineMacros(Node n) {
        if (n instanceof Text) {
            String t = n.getNodeValue();
            // Text is trimmed and expanded only when its trimmed form starts with @macro/;
            // otherwise expand returns it unchanged but trimmed.
            if (t.contains("@macro/")) n.setNodeValue(expand(t.trim()));
        } else if (n instanceof Element) {
            NamedNodeMap attrs = n.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                // Only attribute values that begin with @macro/ are replaced, and always as a
                // whole value.
                if (a.getNodeValue().startsWith("@macro/")) a.setNodeValue(expand(a.getNodeValue()));
            }
            for (Node c : children(n)) inlineMacros(c);
        }
    }

    static String expand(String v) {
        // Follows a chain of macros for up to 10 links, e.g. @macro/a → @macro/b → 12dp. After 10
        // links, a value still starting with @macro/ is returned as it is.
        for (int depth = 0; v.startsWith("@macro/") && depth < 10; depth++) {
            String r = macros.get(v.substring(7));
            // An unknown macro ends the run with an exception rather than leaving the reference
            // for aapt.
            if (r == null) throw new IllegalStateException("unknown macro " + v);
            v = r;
        }
        return v;
    }

    // ---------- symbols ----------
    static void readSymbols(Path rtxt, Map<String, String> ids, Map<String, List<String[]>> styleables) throws IOException {
        // Two passes are needed: the index fields can be matched to their arrays only once every
        // array is known.
        List<String> lines = Files.readAllLines(rtxt);
        Map<String, String[]> arrays = new LinkedHashMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // Turns "{ 0x…, 0x… }" into its ids; an empty array "{ }" yields one empty string,
            // which the isEmpty check below skips.
            if (f[0].equals("int[]")) arrays.put(f[2], f[3].replaceAll("[{}]", "").trim().split("\\s*,\\s*"));
            else if (!f[1].equals("styleable")) ids.put(f[1] + " " + f[2], f[3]);
        }
        // Every array gets a list, even one with no index fields, so it is written again as an
        // empty array.
        for (var a : arrays.entrySet()) styleables.put(a.getKey(), new ArrayList<>());
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4 || !f[0].equals("int") || !f[1].equals("styleable")) continue;
            String field = f[2];
            // longest styleable name that prefixes the field
            String owner = null;
            // Each underscore is tried, and later (longer) candidates overwrite earlier ones. For
            // "Foo_Bar_android_lStar" with arrays Foo and Foo_Bar, the owner is Foo_Bar and the
            // suffix is android_lStar.
            for (int i = field.indexOf('_'); i > 0; i = field.indexOf('_', i + 1)) {
                String cand = field.substring(0, i);
                if (arrays.containsKey(cand)) owner = cand;
            }
            if (owner == null) continue;
            String[] arr = arrays.get(owner);
            int idx = Integer.parseInt(f[3].trim());
            // The suffix after "owner_" names the attr, and the index read from R.txt picks its id
            // from the array.
            if (idx < arr.length && !arr[idx].isEmpty()) styleables.get(owner).add(new String[] {field.substring(owner.length() + 1), arr[idx]});
        }
    }

    static void writeRTxt(Path rtxt, Map<String, String> ids) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (var e : ids.entrySet()) {
            String[] k = e.getKey().split(" ");
            // A value starting with "{" is an array and is written as int[]; lines follow the
            // insertion order of ids.
            sb.append(e.getValue().startsWith("{") ? "int[] " : "int ").append(k[0]).append(' ').append(k[1]).append(' ').append(e.getValue()).append('\n');
        }
        Files.writeString(rtxt, sb.toString());
    }

    /**
     * With only null, every symbol is written; otherwise only keys present in that set. Type
     * classes come out in alphabetical order, with fields in ids order.
     */
    static void writeR(Path gen, String pkg, Map<String, String> ids, Set<String> only) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (var e : ids.entrySet()) {
            if (only != null && !only.contains(e.getKey())) continue;
            String[] k = e.getKey().split(" ");
            String v = e.getValue();
            types.computeIfAbsent(k[0], t -> new StringBuilder()).append("    public static final ")
                    .append(v.startsWith("{") ? "int[] " : "int ").append(k[1]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidResources.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (var t : types.entrySet()) sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        sb.append("}\n");
        // The file goes to the directory path of its package, e.g. com/example/R.java.
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("R.java"), sb.toString());
    }

    static Map<String, Integer> androidAttrIds(Path androidAll) throws Exception {
        Map<String, Integer> m = new HashMap<>();
        // A null parent keeps the lookup to android-all alone, and passing false to forName loads
        // android.R$attr without running its static initializer first.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
            for (var f : Class.forName("android.R$attr", false, cl).getFields()) m.put(f.getName(), f.getInt(null));
        }
        return m;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="…" anywhere in the file.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) fail("no package= in " + manifest);
        return m.group(1);
    }

    // ---------- helpers ----------
    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace-unaware parsing keeps prefixed names literal ("android:x"), which every string
        // check on attribute names depends on.
        f.setNamespaceAware(false);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static void write(Document doc, Path o) throws Exception {
        // No indent property is set, so the output keeps the whitespace nodes as parsed.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream os = Files.newOutputStream(o)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }

    static List<Node> children(Node n) {
        List<Node> l = new ArrayList<>();
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) l.add(c);
        return l;
    }

    static String run(List<String> cmd) throws Exception {
        // stderr is merged into stdout and read to the end before waitFor, so the child cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The message names only the first two words of the command, e.g. "aapt package failed".
        if (p.waitFor() != 0) fail(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + text);
        return text;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their directories, so each directory is empty
            // when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * Exits the JVM with status 1, so code after a call to fail never runs.
     */
    static void fail(String msg) { System.err.println("AndroidResources: " + msg); System.exit(1); }
}
