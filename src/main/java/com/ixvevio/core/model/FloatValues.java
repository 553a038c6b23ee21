/*
 * Maintains a growable float list whose values live in an array, with only the first count slots
 * valid. ensureCapacity enlarges the array before any insert. Positional insert and remove shift
 * the tail with System.arraycopy, so both cost time proportional to the elements after the index.
 */
package com.ixvevio.core.model;

public final class FloatValues implements IValues<Float> {
    private float[] items;
    private int count;

    public FloatValues() {
        items = new float[0];
    }

    public FloatValues(int capacity) {
        if (capacity < 0)
            throw new IllegalArgumentException("capacity < 0");
        items = new float[capacity];
    }

    /**
     * Wraps the caller's array rather than copying it; size() starts at its length.
     */
    public FloatValues(float[] items) {
        this.items = items;
        count = items.length;
    }

    /**
     * Examples: length 8, count 8, request 9 gives 16; length 0, request 2 gives 4; length 8,
     * request 30 gives 30.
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
                    float[] newItems = new float[newCapacity];
                    if (count > 0) {
                        System.arraycopy(items, 0, newItems, 0, count);
                    }
                    items = newItems;
                } else {
                    items = new float[0];
                }
            }
        }
    }

    public float[] getItemsArray() {
        return items;
    }

    public void add(float item) {
        ensureCapacity(count + 1);
        items[count++] = item;
    }

    /**
     * index may equal count to append; an index above count throws before any change.
     */
    public void add(int index, float elem) {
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

    public void add(float[] array) {
        add(array, 0, array.length);
    }

    public void add(float[] array, int offset, int length) {
        ensureCapacity(count + length);
        System.arraycopy(array, offset, items, count, length);
        count += length;
    }

    /**
     * Only replaces a live value; index == size() throws rather than appending.
     */
    public void set(int index, float elem) {
        if (index < count) {
            items[index] = elem;
            return;
        }
        throw new ArrayIndexOutOfBoundsException("location");
    }

    /**
     * Checks only index < count; a negative index fails at the array access.
     */
    public float get(int index) {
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
     * Can grow the list; new slots read as 0.0 on fresh storage, or as leftovers after clear or
     * remove.
     */
    public void setSize(int value) {
        ensureCapacity(value);
        count = value;
    }

    public void remove(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException("location");
        }

        count--;

        System.arraycopy(items, index + 1, items, index, count - index);
    }

    @Override
    public void clear() {
        count = 0;
    }

    /**
     * Drops the storage too, unlike clear, which keeps the capacity for reuse.
     */
    public void disposeItems() {
        clear();
        items = new float[0];
    }

    @Override
    public Class<Float> getValuesType() {
        return Float.class;
    }
}
