/*
 * Copies every entry of each input jar under OUT_DIR at its own entry path, skipping directories
 * and the manifest. Class files go through an ASM ClassRemapper that rewrites each internal type
 * name by the first matching prefix in MAP. All other entries are written byte for byte. Jars are
 * read in argument order, so a later jar's entry overwrites an earlier one at the same path.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Unpacks AAR classes.jar files into the output folder. Libraries that still name the old support library
 * (refresh-layout-kernel and arouter-api are built against it and rely on the consumer's jetifier) get those names
 * mapped to their AndroidX classes, as Android's jetifier does. Usage: Jetify OUT_DIR JAR...
 */
public class Jetify {
    /**
     * Order matters because the first matching prefix wins: ViewPager sits before the general
     * v4/view entry, so android/support/v4/view/ViewPager becomes
     * androidx/viewpager/widget/ViewPager rather than androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            for (String[] m : MAP) {
                // The prefix keeps whatever follows it, so android/support/v4/app/FragmentActivity
                // matches the Fragment entry and becomes androidx/fragment/app/FragmentActivity; a
                // name with no match comes back unchanged.
                if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
            }
            return name;
        }
    };

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        for (int i = 1; i < args.length; i++) {
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(args[i]))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                    // On a ZipInputStream this reads only to the end of the current entry.
                    byte[] data = zip.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(data);
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, REMAPPER), 0);
                        data = writer.toByteArray();
                    }
                    Path target = out.resolve(e.getName());
                    Files.createDirectories(target.getParent());
                    Files.write(target, data);
                }
            }
        }
    }
}
