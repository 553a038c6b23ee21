/*
 * Stores bytes in a growable array where count, not the array length, bounds the live values.
 * Every add variant reserves room through ensureCapacity before writing. Indexed access checks
 * only the upper bound against count. clear keeps the storage for reuse, while disposeItems
 * replaces it with an empty array.
 */
package com.ixvevio.core.model;

public final class ByteValues implements IValues<Byte> {
    private byte[] items;
    private int count;

    public ByteValues() {
        items = new byte[0];
    }

    /**
     * Reserves capacity up front; size() stays 0 until values are added.
     */
    public ByteValues(int capacity) {
        if (capacity < 0)
            throw new IllegalArgumentException("capacity < 0");

        items = new byte[capacity];
    }

    public ByteValues(byte[] items) {
        this.items = items;
        count = items.length;
    }

    /**
     * Doubling keeps appends amortized constant time. From length 0 the first allocation is 4, and
     * a request larger than double, say 20 on length 8, is used as is.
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
                    byte[] newItems = new byte[newCapacity];
                    if (count > 0) {
                        System.arraycopy(items, 0, newItems, 0, count);
                    }
                    items = newItems;
                } else {
                    items = new byte[0];
                }
            }
        }
    }

    /**
     * Hands out the backing array, so callers must read only the first size() entries. A later
     * growth leaves them holding the old array.
     */
    public byte[] getItemsArray() {
        return items;
    }

    public void add(byte item) {
        ensureCapacity(count + 1);
        items[count++] = item;
    }

    public void add(int index, byte elem) {
        if (index > count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        ensureCapacity(count + 1);
        if (index < count) {
            System.arraycopy(items, index, items, index + 1, count - index);
        }
        items[index] = elem;
        count++;
    }

    public void add(byte[] array) {
        add(array, 0, array.length);
    }

    /**
     * Copies length bytes from array, starting at offset, onto the end; add(byte[]) passes the
     * whole array.
     */
    public void add(byte[] array, int offset, int length) {
        ensureCapacity(count + length);
        System.arraycopy(array, offset, items, count, length);
        count += length;
    }

    public void set(int index, byte elem) {
        if (index < count) {
            items[index] = elem;
            return;
        }
        throw new ArrayIndexOutOfBoundsException("location");
    }

    public byte get(int index) {
        if (index < count) {
            return items[index];
        }
        throw new ArrayIndexOutOfBoundsException("index");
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

        count--;

        // Closes the gap left at index; the last old slot keeps its stale value but falls outside
        // count.
        System.arraycopy(items, index + 1, items, index, count - index);
    }

    @Override
    public void clear() {
        count = 0;
    }

    public void disposeItems() {
        clear();
        items = new byte[0];
    }

    @Override
    public Class<Byte> getValuesType() {
        return Byte.class;
    }
}
