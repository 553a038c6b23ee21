/*
 * Keeps a growable list of primitive booleans: an array holds the values and count marks how many
 * of its leading slots are live. Inserts call ensureCapacity first, removal shifts the tail left,
 * clear only resets count, and disposeItems also drops the storage.
 */
package com.ixvevio.core.model;

public class BooleanValues implements IValues<Boolean> {
    private boolean[] items;
    private int count;

    public BooleanValues() {
        items = new boolean[0];
    }

    public BooleanValues(int capacity) {
        if (capacity < 0)
            throw new IllegalArgumentException("capacity < 0");
        items = new boolean[capacity];
    }

    /**
     * Adopts the given array as storage without a copy and counts all of it as live.
     */
    public BooleanValues(boolean[] items) {
        this.items = items;
        count = items.length;
    }

    /**
     * Grows only when the array is too short: to 4 from empty, else to double, or to the exact
     * request if that is larger. A length of 4 asked for 14 becomes 14, not 8.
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
                    boolean[] newItems = new boolean[newCapacity];
                    if (count > 0) {
                        System.arraycopy(items, 0, newItems, 0, count);
                    }
                    items = newItems;
                } else {
                    items = new boolean[0];
                }
            }
        }
    }

    /**
     * Returns the storage itself; its length may exceed size(), and slots past size() are spare.
     */
    public boolean[] getItemsArray() {
        return items;
    }

    public void add(boolean item) {
        ensureCapacity(count + 1);
        items[count++] = item;
    }

    public void add(int index, boolean elem) {
        if (index > count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ensureCapacity(count + 1);
        if (index < count) {
            // Shifts index..count-1 right by one; at index == count nothing moves and the call
            // appends.
            System.arraycopy(items, index, items, index + 1, count - index);
        }
        items[index] = elem;
        count++;
    }

    public void add(boolean[] array) {
        add(array, 0, array.length);
    }

    public void add(boolean[] array, int offset, int length) {
        ensureCapacity(count + length);
        System.arraycopy(array, offset, items, count, length);
        count += length;
    }

    public void set(int index, boolean elem) {
        if (index < count) {
            items[index] = elem;
            return;
        }
        throw new ArrayIndexOutOfBoundsException("location");
    }

    public boolean get(int index) {
        if (index < count) {
            return items[index];
        }
        throw new ArrayIndexOutOfBoundsException("index");
    }

    @Override
    public int size() {
        return count;
    }

    /**
     * Slots newly counted keep whatever they held: false when fresh, or old values left by clear
     * or remove.
     */
    public void setSize(int value) {
        ensureCapacity(value);
        count = value;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        // With count already decremented, count - index is the number of trailing elements; count
        // 5 and index 1 moves 3.
        count--;
        System.arraycopy(items, index + 1, items, index, count - index);
    }

    @Override
    public void clear() {
        count = 0;
    }

    public void disposeItems() {
        clear();
        items = new boolean[0];
    }

    @Override
    public Class<Boolean> getValuesType() {
        return Boolean.class;
    }
}
