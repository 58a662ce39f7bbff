/*
 * Lists the classes that sit directly in a package, from directories and jar files on the test
 * class path, as a Robolectric shadow replacing ARouter's dex-based lookup. Each class path root
 * holding the package's folder is read by its URL protocol; classes in subpackages are left out,
 * and nested classes whose files carry a dollar sign are included like any other class file. A
 * TreeSet returns the names sorted, and a class found under two roots appears once.
 */
package app.router;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow for ARouter's dex scanner. On a device ClassUtils.getFileNameByPackageName
 * lists the classes of a package by opening the APK's dex files; on the JVM there is no dex, so
 * this lists the same package from the class path instead. Everything else stays real ARouter.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException {
        Set<String> classNames = new TreeSet<>();
        // Dots become slashes to match resource paths: package a.b gives the folder a/b.
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // Any protocol other than file and jar is skipped.
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    // listFiles returns null when the path is not a readable directory; that root
                    // is then skipped.
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    // Wrapped so the method's only checked exception stays IOException.
                    throw new IOException(e);
                }
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    if (n.endsWith(".class")) {
                        // Subtracting 6 strips ".class", so C.class in a.b gives a.b.C.
                        classNames.add(packageName + "." + n.substring(0, n.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                // Without the cache, getJarFile returns a JarFile of this connection alone, which
                // the try-with-resources block can close without closing one shared with the class
                // loader.
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // The entry must lie under the folder with no further slash after it. For
                        // dir a/b, a/b/C.class has no slash from index 4 and is kept, while
                        // a/b/c/D.class has one at index 5 and is dropped.
                        if (n.startsWith(dir + "/") && n.endsWith(".class")
                                && n.indexOf('/', dir.length() + 1) < 0) {
                            // The same 6-character strip and slash-to-dot change give the class
                            // name straight from the entry path.
                            classNames.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
