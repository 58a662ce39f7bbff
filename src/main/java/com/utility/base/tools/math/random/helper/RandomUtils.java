/*
 * Draws from the current thread's ThreadLocalRandom, so threads never share or lock one generator.
 */
package com.utility.base.tools.math.random.helper;

import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {
    /** A random int from min to max, both included. */
    public static int getRandom(int min, int max) {
        // For example, getRandom(1, 6) calls nextInt(1, 7) and yields 1 to 6; a min above max
        // throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /** A random long from min to max, both included. */
    public static long getRandomLong(long min, long max) {
        return ThreadLocalRandom.current().nextLong(min, max + 1);
    }
}
