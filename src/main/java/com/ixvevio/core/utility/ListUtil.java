/*
 * Index-based query helpers over List that find, test, filter, count, project and check membership
 * by identity. Each loop reads the size once and then walks the list with get(index). The First,
 * Last and Single variants use null as their no-match marker, so a null element cannot be told
 * apart from a missing one.
 */
package com.ixvevio.core.utility;

import com.ixvevio.core.common.Func1;
import com.ixvevio.core.common.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * Only this method accepts a null list; every other method here calls size() or isEmpty() on
     * its list at once and throws NullPointerException on null.
     */
    public static <T> boolean isNullOrEmpty(List<T> source) {
        return source == null || source.isEmpty();
    }

    public static <T> T firstOrDefault(List<T> source) {
        return source.isEmpty() ? null : source.get(0);
    }

    public static <T> T lastOrDefault(List<T> source) {
        final int size = source.size();

        return size == 0 ? null : source.get(size - 1);
    }

    public static <T> T firstOrDefault(List<T> source, Predicate<T> predicate) {
        int size = source.size();
        int index = 0;

        while (index < size) {
            T value = source.get(index);

            if (predicate.select(value)) {
                return value;
            }

            index++;
        }

        return null;
    }

    public static <T> T lastOrDefault(List<T> source, Predicate<T> predicate) {
        // Walks from the end, so the match closest to the tail wins; an empty list starts at -1
        // and returns null at once.
        int index = source.size() - 1;

        while (index >= 0) {
            T value = source.get(index);

            if (predicate.select(value)) {
                return value;
            }

            index--;
        }

        return null;
    }

    /**
     * Throws both for an empty list and when the first element itself is null, because
     * firstOrDefault returns null in both cases.
     */
    public static <T> T first(List<T> source) {
        T value = firstOrDefault(source);

        if (value != null) {
            return value;
        }

        throw new UnsupportedOperationException("There is no match");
    }

    public static <T> T last(List<T> source) {
        T value = lastOrDefault(source);

        if (value != null) {
            return value;
        }

        throw new UnsupportedOperationException("There is no match");
    }

    /**
     * Throws both when nothing matches and when the first match is null.
     */
    public static <T> T first(List<T> source, Predicate<T> predicate) {
        T value = firstOrDefault(source, predicate);

        if (value != null) {
            return value;
        }

        throw new UnsupportedOperationException("There is no match");
    }

    public static <T> T last(List<T> source, Predicate<T> predicate) {
        T value = lastOrDefault(source, predicate);

        if (value != null) {
            return value;
        }

        throw new UnsupportedOperationException("There is no match");
    }

    /**
     * Keeps scanning after the first match so that a second match can be detected, which means the
     * whole list is always read. A null match leaves foundValue null, so it does not count as the
     * first hit: matches [null, x] return x without throwing.
     */
    public static <T> T singleOrDefault(List<T> source, Predicate<T> predicate) {
        T foundValue = null;

        int size = source.size();
        int index = 0;

        while (index < size) {
            T value = source.get(index);

            if (predicate.select(value)) {
                if (foundValue == null) {
                    foundValue = value;
                } else {
                    throw new UnsupportedOperationException("There is more than on element");
                }
            }

            index++;
        }

        return foundValue;
    }

    /**
     * Throws when nothing matches, while singleOrDefault throws when more than one element
     * matches; both raise UnsupportedOperationException.
     */
    public static <T> T single(List<T> source, Predicate<T> predicate) {
        final T v = singleOrDefault(source, predicate);

        if (v == null) {
            throw new UnsupportedOperationException("There is no match");
        }

        return v;
    }

    public static <T> boolean any(List<T> source, Predicate<T> predicate) {
        int index = 0;
        int size = source.size();

        while (index < size) {
            if (predicate.select(source.get(index))) {
                return true;
            }

            index++;
        }

        return false;
    }

    /**
     * An empty list yields true because no element fails, whereas any on an empty list yields
     * false.
     */
    public static <T> boolean all(List<T> source, Predicate<T> predicate) {
        int index = 0;
        int size = source.size();

        while (index < size) {
            if (!predicate.select(source.get(index))) {
                return false;
            }

            index++;
        }

        return true;
    }

    public static <T> List<T> where(List<T> source, Predicate<T> predicate) {
        List<T> destination = new ArrayList<T>();
        where(destination, source, predicate);
        return destination;
    }

    /**
     * Appends to destination without clearing it, so existing entries stay ahead of the matches;
     * the one-argument overload passes in a fresh ArrayList.
     */
    public static <T> void where(List<T> destination, List<T> source, Predicate<T> predicate) {
        int index = 0;
        int size = source.size();

        while (index < size) {
            T value = source.get(index);

            if (predicate.select(value)) {
                destination.add(value);
            }

            index++;
        }
    }

    public static <T> int count(List<T> source, Predicate<T> predicate) {
        int count = 0;
        int index = 0;
        int size = source.size();

        while (index < size) {
            if (predicate.select(source.get(index))) {
                count++;
            }

            index++;
        }

        return count;
    }

    public static <T, TResult> List<TResult> select(List<T> source, Func1<T, TResult> selector) {
        // Presized to the source size because every element produces exactly one result.
        List<TResult> destination = new ArrayList<TResult>(source.size());
        select(destination, source, selector);
        return destination;
    }

    /**
     * Appends one result per element in source order, including null results, and leaves existing
     * entries in destination in place.
     */
    public static <T, TResult> void select(List<TResult> destination, List<T> source, Func1<T, TResult> selector) {
        int index = 0;
        int size = source.size();

        while (index < size) {
            destination.add(selector.func(source.get(index)));
            index++;
        }
    }

    /**
     * Adds value only when that very object is absent. The check uses == rather than equals, so an
     * equal but distinct object is still added, and it scans the whole list on each call.
     */
    public static <T> void safeAddExact(List<T> list, T value) {
        if (!containsExact(list, value)) {
            list.add(value);
        }
    }

    public static <T> boolean containsExact(List<T> list, T value) {
        int index = 0;
        int size = list.size();

        while (index < size) {
            // Compares by identity, so a null value matches a null element.
            if (list.get(index) == value) {
                return true;
            }

            index++;
        }

        return false;
    }
}
