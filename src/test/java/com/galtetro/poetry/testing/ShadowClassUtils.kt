package com.galtetro.poetry.testing

import android.content.Context
import com.alibaba.android.arouter.utils.ClassUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.util.jar.JarFile

/**
 * The host's part of ARouter's route discovery: on a device ClassUtils lists the classes of a
 * package by scanning the APK's dex files; under Robolectric there are none, so the same class
 * names are listed from the JVM classpath (directories and jars).
 */
@Implements(ClassUtils::class)
class ShadowClassUtils {

    companion object {
        @JvmStatic
        @Implementation
        fun getFileNameByPackageName(context: Context, packageName: String): Set<String> {
            // For example "com.a.b" gives "com/a/b/".
            val prefix = packageName.replace('.', '/') + "/"
            // A set, so a class found in several classpath entries is listed once.
            val classNames = HashSet<String>()
            classPathEntries().forEach { entry ->
                if (entry.isDirectory) {
                    // listFiles is not recursive, so subpackages are left out; it gives null when
                    // the directory is absent.
                    File(entry, prefix).listFiles()
                        ?.filter { it.isFile && it.name.endsWith(".class") }
                        ?.forEach { classNames.add(packageName + "." + it.name.removeSuffix(".class")) }
                } else if (entry.isFile && entry.name.endsWith(".jar")) {
                    JarFile(entry).use { jar ->
                        jar.entries().asSequence()
                            .map { it.name }
                            .filter {
                                // No '/' after the prefix keeps only direct members, as the
                                // directory branch does.
                                it.startsWith(prefix) && it.endsWith(".class") &&
                                    it.indexOf('/', prefix.length) < 0
                            }
                            .forEach { classNames.add(it.removeSuffix(".class").replace('/', '.')) }
                    }
                }
            }
            return classNames
        }

        /**
         * The entries of java.class.path, with the Class-Path of a manifest-only jar (as Maven
         * Surefire may start the test JVM with) expanded.
         */
        private fun classPathEntries(): Set<File> {
            // Keeps classpath order and drops duplicates.
            val entries = LinkedHashSet<File>()
            // A missing property gives no entries.
            System.getProperty("java.class.path").orEmpty()
                .split(File.pathSeparator)
                .filter { it.isNotEmpty() }
                .map { File(it).absoluteFile }
                .forEach { file ->
                    entries.add(file)
                    if (file.isFile && file.name.endsWith(".jar")) {
                        // No manifest or no Class-Path attribute gives null, and nothing is added.
                        val manifestPath = JarFile(file).use { it.manifest?.mainAttributes?.getValue("Class-Path") }
                        // Class-Path holds space-separated URLs relative to the jar's own
                        // directory.
                        manifestPath?.split(" ")?.filter { it.isNotEmpty() }?.forEach { url ->
                            entries.add(File(file.parentFile.toURI().resolve(url)))
                        }
                    }
                }
            return entries
        }
    }
}
