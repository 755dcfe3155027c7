// Does what Gradle's Jetifier does for the app's build: SmartRefreshLayout 2 (io.github.scwang90) is
// published compiled against the old Android support library, which has no artifact here; this
// rewrites its class files' references to the support classes into their AndroidX names.
// Usage: java scripts/Jetify.java DIR... (every .class file under each DIR, in place).

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Rewrites class files in place with their support library names mapped to AndroidX names: main
 * walks the given directories, rewrite copies one class file entry by entry through its constant
 * pool, and map rewrites the text of each text entry.
 */
public class Jetify {
    /**
     * Exact lookup by full internal name; a support class neither listed here nor under
     * android/support/annotation/ keeps its old name.
     */
    static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParent2", "androidx/core/view/NestedScrollingParent2"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));
    /**
     * Matches android/support/, any lowercase package segments, then one class segment; a '$' ends
     * the match, so "android/support/v7/widget/RecyclerView$Adapter" matches up to RecyclerView
     * and "$Adapter" stays after the mapped name.
     */
    static final Pattern NAME = Pattern.compile("android/support/([a-z0-9]+/)*[A-Za-z0-9_]+");

    public static void main(String[] args) throws IOException {
        for (String dir : args) {
            // Arguments that are not directories are skipped without a message.
            if (!Files.isDirectory(Paths.get(dir))) {
                continue;
            }
            List<Path> files;
            // The walk stream is closed by try-with-resources, and every .class path is collected
            // before any file is written.
            try (Stream<Path> walk = Files.walk(Paths.get(dir))) {
                files = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files) {
                byte[] in = Files.readAllBytes(file);
                // A null result means no name changed, and the file is then not written at all.
                byte[] out = rewrite(in);
                if (out != null) {
                    Files.write(file, out);
                }
            }
        }
    }

    /** The class file with its constant pool's names mapped, or null when nothing changes. */
    static byte[] rewrite(byte[] classFile) throws IOException {
        // The header and pool are read with DataInputStream, whose big-endian reads match the
        // class file layout.
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(classFile));
        // The extra 256 bytes give room for mapped names, which may be longer than the originals.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(classFile.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // Magic number, then the minor and major version, copied unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // Pool entries are numbered from 1 to count minus 1, which is why the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // ISO-8859-1 turns each byte into exactly one char and back, so any non-ASCII
                    // modified-UTF-8 bytes survive unchanged while the ASCII names are matched;
                    // the string's length is therefore its byte length.
                    String text = new String(utf, StandardCharsets.ISO_8859_1);
                    String mapped = map(text);
                    changed |= !mapped.equals(text);
                    // Unchanged entries keep their original bytes.
                    byte[] result = mapped.equals(text) ? utf : mapped.getBytes(StandardCharsets.ISO_8859_1);
                    // The length is written again because an AndroidX name's length differs from
                    // the support name's, e.g. "android/support/v4/app/Fragment" (31) becomes
                    // "androidx/fragment/app/Fragment" (30).
                    out.writeShort(result.length);
                    out.write(result);
                    break;
                }
                // Entries made of one two-byte index; they point at other entries by number, and
                // the numbers do not move.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Method handle: a one-byte kind, then a two-byte index.
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                // Entries of four bytes, either a value or two indexes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                // Long and double entries take two pool slots, so the counter skips the next one.
                case 5: case 6:
                    out.writeLong(in.readLong());
                    i++;
                    break;
                default:
                    // The exception ends main's whole run; files already rewritten stay rewritten.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        if (!changed) {
            return null;
        }
        // Everything after the pool (flags, fields, methods, attributes) is copied byte for byte;
        // this is sound because entries keep their order and count, so every index into the pool
        // still points at the same entry.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    /** Each support class name in the text (a class name or a descriptor) by its AndroidX name; inner classes follow. */
    static String map(String text) {
        // Most text has no support names and is returned as the same object.
        if (!text.contains("android/support/")) {
            return text;
        }
        Matcher matcher = NAME.matcher(text);
        StringBuilder result = new StringBuilder();
        // A descriptor can hold several names, e.g. "(Landroid/support/v4/app/Fragment;)V"; each
        // match is replaced, and the "L", ";" and other text around it is kept by
        // appendReplacement and appendTail.
        while (matcher.find()) {
            String name = matcher.group();
            String mapped = CLASSES.get(name);
            // Annotations are mapped by package, e.g. "android/support/annotation/NonNull" becomes
            // "androidx/annotation/NonNull".
            if (mapped == null && name.startsWith("android/support/annotation/")) {
                mapped = "androidx/annotation/" + name.substring("android/support/annotation/".length());
            }
            // quoteReplacement makes the replacement literal, so '$' or '\\' in it is not read as
            // a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(mapped == null ? name : mapped));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
