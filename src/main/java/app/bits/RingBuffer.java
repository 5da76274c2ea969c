/*
 * Fixed-capacity buffer that keeps the most recent items. addLast writes to the slot after
 * lastIndex and overwrites the oldest item once the buffer is full. get maps a logical index,
 * where 0 is the oldest item, to a slot. The read-only iterator walks logical indices through get.
 */
package app.bits;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class RingBuffer implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    private int size;
    private int lastIndex;
    private final Object[] items;

    public RingBuffer(int capacity) {
        this.items = new Object[capacity];
        // lastIndex starts at -1 so the first addLast writes slot 0; until the buffer fills, items
        // sit in slots 0 to size-1 in insertion order.
        this.lastIndex = -1;
    }

    // Position of the oldest element once the buffer has filled up and wrapped.
    private int getStartIndex() {
        int size = this.size;
        int capacity = this.items.length;
        return size == capacity ? (lastIndex + 1) % size : 0;
    }

    public void addLast(Object obj) {
        lastIndex = (lastIndex + 1) % items.length;
        items[lastIndex] = obj;

        if (size < items.length) {
            size++;
        }
    }

    public final int getSize() {
        return size;
    }

    public Object get(int index) {
        if (size == 0 || index >= size || index < 0) throw new IndexOutOfBoundsException(String.valueOf(index));

        if (size == items.length) {
            // With capacity 3, adding A, B, C, D leaves the slots as [D, B, C] and the start index
            // at 1, so get(0) is B and get(2) reads slot (1+2)%3 = 0, which is D.
            return items[(getStartIndex() + index) % items.length];
        } else {
            return items[index];
        }
    }

    @Override
    public Iterator iterator() {
        class BufferIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
            private final AtomicInteger index = new AtomicInteger(0);

            BufferIterator() {
            }

            @Override
            public boolean hasNext() {
                // The current size is read on each call rather than captured when the iterator is
                // created.
                return index.get() < getSize();
            }

            @Override
            public Object next() {
                Object obj = get(index.getAndIncrement());
                if (obj == null) throw new NoSuchElementException();
                return obj;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new BufferIterator();
    }
}
