/*
 * Tests ArrayUtils.getLast and getNext, which step backwards or forwards from a value in an array.
 * The loop flag wraps past either end, and a default comes back when no step is possible. Object
 * arrays use null as the default when none is passed. Empty long or int arrays throw
 * IllegalArgumentException. Also round-trips a DrinkModel list through Drink_Converter.
 */
package com.obnedor.hxg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.obnedor.hxg.entity.DrinkModel;
import com.obnedor.hxg.entity.Drink_Converter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayUtilsTest {
    @Test
    public void objectArraysStepWithAndWithoutLoop() {
        String[] source = {"a", "b", "c"};
        assertEquals("a", ArrayUtils.getLast(source, "b", false));
        // "a" is first, so with looping the previous value wraps to the last, "c".
        assertEquals("c", ArrayUtils.getLast(source, "a", true));
        // Without looping there is no value before "a", so the given default "d" comes back.
        assertEquals("d", ArrayUtils.getLast(source, "a", "d", false));
        assertEquals("c", ArrayUtils.getNext(source, "b", false));
        assertEquals("a", ArrayUtils.getNext(source, "c", true));
        // The three-argument form has no default, so stepping past the end without looping gives
        // null.
        assertNull(ArrayUtils.getNext(source, "c", false));
        // A value that is absent gives the default even when looping is on.
        assertEquals("d", ArrayUtils.getNext(source, "x", "d", true));
        // A null element is matched like any other, so stepping from null finds "b".
        assertEquals("b", ArrayUtils.getNext(new String[]{null, "b"}, null, false));
        // An empty object array gives the default, unlike the empty primitive arrays further down,
        // which throw.
        assertEquals("d", ArrayUtils.getLast(new String[0], "a", "d", true));
    }

    @Test
    public void longAndIntArraysStepAndRefuseEmpty() {
        long[] longs = {1, 2, 3};
        assertEquals(3L, ArrayUtils.getLast(longs, 1, 0, true));
        assertEquals(0L, ArrayUtils.getLast(longs, 1, 0, false));
        assertEquals(1L, ArrayUtils.getNext(longs, 3, 0, true));
        // 9 is not in the array, so the default -1 comes back despite looping.
        assertEquals(-1L, ArrayUtils.getNext(longs, 9, -1, true));
        int[] ints = {4, 5, 6};
        assertEquals(5, ArrayUtils.getLast(ints, 6, 0, false));
        assertEquals(6, ArrayUtils.getLast(ints, 4, 0, true));
        assertEquals(4, ArrayUtils.getNext(ints, 6, 0, true));
        assertEquals(0, ArrayUtils.getNext(ints, 6, 0, false));
        assertThrows(IllegalArgumentException.class, () -> ArrayUtils.getNext(new long[0], 1, 0, true));
        assertThrows(IllegalArgumentException.class, () -> ArrayUtils.getLast(new int[0], 1, 0, true));
    }

    @Test
    public void drinkConverterKeepsTheListAsJson() {
        DrinkModel drink = new DrinkModel();
        drink.setTimestamp(42L);
        drink.setBenciheshui(250);
        drink.setHour(8);
        Drink_Converter converter = new Drink_Converter();
        List<DrinkModel> back = converter.convertToEntityProperty(converter.convertToDatabaseValue(Arrays.asList(drink)));
        assertEquals(1, back.size());
        assertEquals(42L, back.get(0).getTimestamp());
        assertEquals(250, back.get(0).getBenciheshui());
        assertEquals(8, back.get(0).getHour());
        // An empty list is stored as null, and a null column reads back as null, not as an empty
        // list.
        assertNull(converter.convertToDatabaseValue(new ArrayList<>()));
        assertNull(converter.convertToEntityProperty(null));
    }
}
