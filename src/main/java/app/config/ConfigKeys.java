/*
 * Holds seven string constants, each computed once by AppStrings.decrypt when the class is first
 * initialized, so every later read of a key returns that same stored value.
 */
package app.config;

import app.core.AppStrings;

public class ConfigKeys {

    public static final String keyFirst = AppStrings.decrypt("");

    public static final String keySecond = AppStrings.decrypt("");

    public static final String keyThird = AppStrings.decrypt("");

    public static final String keyFourth = AppStrings.decrypt("");

    public static final String keyFifth = AppStrings.decrypt("");

    public static final String keySixth = AppStrings.decrypt("");

    public static final String keySeventh = AppStrings.decrypt("");
}
