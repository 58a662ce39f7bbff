/*
 * Tells which environment the app runs in by comparing the string EnvironmentSource.getEnvironment
 * returns for a Context with decoded constants, one per isEnv method. Each call fetches the
 * environment anew; nothing is cached.
 */
package app.cosm;

import android.content.Context;

import app.core.AppStrings;

import env.EnvironmentSource;

public class EnvironmentChecker {
    private String getSimpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public static boolean isEnvA(Context context) {
        // The constant is the receiver of equals, so a null environment string gives false rather
        // than throwing.
        return AppStrings.decrypt("").equals(EnvironmentSource.getEnvironment(context));
    }

    public static boolean isEnvB(Context context) {
        return AppStrings.decrypt("").equals(EnvironmentSource.getEnvironment(context));
    }

    public static boolean isEnvC(Context context) {
        return AppStrings.decrypt("").equals(EnvironmentSource.getEnvironment(context));
    }

    public static boolean isEnvBOrC(Context context) {
        // isEnvC is tried first and short-circuits. When it is false, the environment is fetched a
        // second time for isEnvB.
        return isEnvC(context) || isEnvB(context);
    }

    public static boolean isEnvE(Context context) {
        return AppStrings.decrypt("").equals(EnvironmentSource.getEnvironment(context));
    }

    public static boolean isEnvF(Context context) {
        return AppStrings.decrypt("").equals(EnvironmentSource.getEnvironment(context));
    }

    private String describeName() {
        nameHelper();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    private String nameHelper() {
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    private void warmUpName() {
        for (int i = 0; i < 5; i++) {}
        nameHelper();
    }
}
