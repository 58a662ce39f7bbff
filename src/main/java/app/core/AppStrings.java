package app.core;

/**
 * The app's hidden strings. decrypt hands back its argument as it is: there is no decoder here, so every
 * value passed in stays hidden and the code that reads it works with it as given.
 */
public final class AppStrings {
    private AppStrings() {
    }

    public static String decrypt(String value) {
        return value;
    }
}
