package com.common.format.size;

import java.util.Locale;

public class FileSizeUtils {
    /** A size to show: the number and its unit. */
    public static class FileSize {
        public String mSize;
        public String mUnit;
    }

    /** {@code bytes} in the largest unit (B, KB, MB, GB) that keeps the number at 1 or more, to one decimal. */
    public static FileSize toFileSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        FileSize size = new FileSize();
        size.mSize = unit == 0 ? String.valueOf(bytes) : String.format(Locale.US, "%.1f", value);
        size.mUnit = units[unit];
        return size;
    }
}
