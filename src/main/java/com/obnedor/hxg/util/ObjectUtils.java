/*
 * Null-aware equality plus boxing of primitive arrays.
 */
package com.obnedor.hxg.util;

public class ObjectUtils {

    //两者都为 null 时也相等
    public static boolean isEquals(Object actual, Object expected) {
        // Uses the first argument's equals. isEquals("a", null) is false, and isEquals(null, "a")
        // is false.
        return actual == null ? expected == null : actual.equals(expected);
    }

    public static Long[] transformLongArray(long[] source) {
        // Boxes each element in order. An empty source gives an empty array, and a null source
        // throws NullPointerException.
        Long[] destin = new Long[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }

    public static Integer[] transformIntArray(int[] source) {
        // Boxes each element in the same way as transformLongArray.
        Integer[] destin = new Integer[source.length];
        for (int i = 0; i < source.length; i++) {
            destin[i] = source[i];
        }
        return destin;
    }
}
