/*
 * Holds a list of dates as epoch-millisecond longs in a growable array, with count marking the
 * live prefix. The Date methods convert through getTime and delegate to addTime, setTime and
 * getTime, which do the storage work. Reading a Date builds a new object each time, so edits to a
 * returned Date do not change the list.
 */
package com.ixvevio.core.model;

import java.util.Date;

public final class DateValues implements IValues<Date> {
    private long[] items;
    private int count;

    public DateValues() {
        items = new long[0];
    }

    public DateValues(int capacity) {
        if (capacity < 0)
            throw new IllegalArgumentException("capacity < 0");
        items = new long[capacity];
    }

    /**
     * Takes the array of millisecond values as storage directly, with every element live.
     */
    public DateValues(long[] items) {
        this.items = items;
        count = items.length;
    }

    /**
     * Converts each date by getTime; a null element throws NullPointerException.
     */
    private static long[] toTimes(Date[] dates) {
        long[] times = new long[dates.length];
        for (int i = 0; i < dates.length; i++) {
            times[i] = dates[i].getTime();
        }

        return times;
    }

    /**
     * Growth rule: 4 from empty, else twice the length, raised to the request if that is more.
     */
    private void ensureCapacity(int capacity) {
        if (items.length < capacity) {
            int newCapacity;
            if (items.length == 0) {
                newCapacity = 4;
            } else {
                newCapacity = items.length * 2;
            }

            if (newCapacity < capacity) {
                newCapacity = capacity;
            }

            if (newCapacity < count)
                throw new IllegalArgumentException("capacity");
            if (newCapacity != count) {
                if (newCapacity > 0) {
                    long[] newItems = new long[newCapacity];
                    if (count > 0) {
                        System.arraycopy(items, 0, newItems, 0, count);
                    }
                    items = newItems;
                } else {
                    items = new long[0];
                }
            }
        }
    }

    public long[] getItemsArray() {
        return items;
    }

    public void addTime(long item) {
        ensureCapacity(count + 1);
        items[count++] = item;
    }

    public void addTime(int index, long elem) {
        if (index > count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ensureCapacity(count + 1);
        // Opens a slot at index by moving later times right; index == count appends.
        if (index < count) {
            System.arraycopy(items, index, items, index + 1, count - index);
        }
        items[index] = elem;
        count++;
    }

    public void addTime(long[] array) {
        addTime(array, 0, array.length);
    }

    public void addTime(long[] array, int offset, int length) {
        ensureCapacity(count + length);
        System.arraycopy(array, offset, items, count, length);
        count += length;
    }

    public void add(Date item) {
        addTime(item.getTime());
    }

    public void add(int index, Date elem) {
        addTime(index, elem.getTime());
    }

    public void add(Date[] array) {
        addTime(toTimes(array));
    }

    /**
     * Converts the whole array before slicing, so every element must be non-null, even those
     * outside offset..offset+length.
     */
    public void add(Date[] array, int offset, int length) {
        addTime(toTimes(array), offset, length);
    }

    public void setTime(int index, long value) {
        if (index < count) {
            items[index] = value;
            return;
        }
        throw new ArrayIndexOutOfBoundsException("location");
    }

    public long getTime(int index) {
        if (index < count) {
            return items[index];
        }
        throw new ArrayIndexOutOfBoundsException("index");
    }

    public void set(int index, Date elem) {
        setTime(index, elem.getTime());
    }

    public Date get(int index) {
        // Wraps the stored millis in a fresh Date, so the caller owns the result.
        return new Date(getTime(index));
    }

    @Override
    public int size() {
        return count;
    }

    public void setSize(int value) {
        ensureCapacity(value);
        count = value;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        // count drops first, so count - index counts the elements behind the removed one; count 3
        // and index 0 moves 2.
        count--;
        System.arraycopy(items, index + 1, items, index, count - index);
    }

    @Override
    public void clear() {
        count = 0;
    }

    /**
     * Unlike clear, this also releases the storage, so the next add allocates 4 slots anew.
     */
    public void disposeItems() {
        clear();
        items = new long[0];
    }

    @Override
    public Class<Date> getValuesType() {
        return Date.class;
    }
}
