/*
 * Returns the package name that the package manager records as this app's installer.
 */
package env;

import android.content.Context;

/** Where the app runs: the package name of the store that installed it (null when installed by hand). */
public class EnvironmentSource {
    public static String getEnvironment(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
