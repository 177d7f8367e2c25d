/*
 * Bounded blocking queue over a fixed ring of 256 slots, with one lock and two conditions
 * coordinating producers and consumers. put and the offers append at tail, while take and the
 * polls remove through extract, which returns the highest-priority AdLoadTask rather than the
 * oldest element. peek, drainTo, toArray, contains and toString follow ring order from head
 * instead. enqueue, extract and removeAt take no lock themselves and rely on the public method
 * calling them holding it. Removals also update the optional notifier and the iterators reached
 * through it, so saved iterator indices follow shifted elements.
 */
package com.amoad;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class CircularBlockingQueue extends AbstractQueue
        implements Serializable, BlockingQueue {
    
    /**
     * Fixed capacity of 256; live elements run from head up to tail with wrap, and head equals
     * tail both when empty and when full, so only count tells the two apart.
     */
    public final Object[] items = new Object[256];
    public int head, tail, count;
    /**
     * Non-fair lock guarding every field; notEmpty wakes takers after enqueue, notFull wakes
     * producers after a removal.
     */
    public final ReentrantLock lock = new ReentrantLock(false);
    public final Condition notEmpty = lock.newCondition();
    public final Condition notFull = lock.newCondition();
    
    /**
     * Optional; the removal paths below touch it only after checking it is non-null.
     */
    public transient androidx.browser.trusted.k_2 notifier = null;
    
    @Override
    public final int remainingCapacity() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return items.length - count;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void put(Object e) throws InterruptedException {
        // Rejects null with a NullPointerException before locking; null marks a free slot, so it
        // can never be stored.
        e.getClass();
        final ReentrantLock lock = this.lock;
        // Taking the lock interruptibly lets a thread interrupted while waiting leave with
        // InterruptedException.
        lock.lockInterruptibly();
        try {
            // Loops rather than checking once, because a woken producer may find the ring full
            // again by the time it reacquires the lock.
            while (count == items.length)
                notFull.await();
            enqueue(e);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object poll(long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            while (count == 0) {
                if (nanos <= 0L)
                    return null;
                // awaitNanos returns the time still left, so a 100 ms timeout keeps shrinking
                // across wake-ups and null comes back once it reaches zero.
                nanos = notEmpty.awaitNanos(nanos);
            }
            return extract();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object poll() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Returns null at once when empty instead of waiting.
            return (count == 0) ? null : extract();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object take() throws InterruptedException {
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            while (count == 0)
                notEmpty.await();
            return extract();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object peek() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Returns the oldest element at head, which can differ from what extract would pick;
            // an empty queue gives null because freed slots are nulled.
            return items[head];
        } finally {
            lock.unlock();
        }
    }

    public final int nextIndex(int i) {
        int next = i + 1;
        // Wraps to 0, so slot 255 is followed by slot 0.
        return (next == items.length) ? 0 : next;
    }

    @Override
    public final int size() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return count;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final int drainTo(Collection collection) {
        return drainTo(collection, Integer.MAX_VALUE);
    }

    @Override
    public final int drainTo(Collection c, int maxElements) {
        // Throws NullPointerException for a null collection.
        c.getClass();
        // Draining into itself is refused, as the BlockingQueue contract requires.
        if (c == this)
            throw new IllegalArgumentException();
        if (maxElements <= 0)
            return 0;
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Drains in ring order from head, not by priority, and reports the number moved.
            int n = Math.min(maxElements, count);
            int taken = 0;
            int take = head;
            try {
                while (taken < n) {
                    c.add(items[take]);
                    items[take] = null;
                    take = nextIndex(take);
                    taken++;
                }
            } finally {
                // Running in finally keeps head and count right even if c.add throws partway,
                // counting only the elements already moved.
                if (taken > 0) {
                    count -= taken;
                    head = take;
                    final androidx.browser.trusted.k_2 notifier = this.notifier;
                    if (notifier != null) {
                        if (count == 0)
                            notifier.c();
                        else if (taken > take)
                            notifier.a();
                    }
                    // Wakes at most one blocked producer per freed slot and stops once no one is
                    // waiting.
                    while (taken > 0 && lock.hasWaiters(notFull)) {
                        notFull.signal();
                        taken--;
                    }
                }
            }
            return n;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Iterator iterator() {
        return new ArrayQueueItr(this);
    }

    @Override
    public final boolean add(Object o) {
        // AbstractQueue.add calls offer and throws IllegalStateException when all 256 slots are
        // taken.
        return super.add(o);
    }

    /**
     * Caller must hold the lock and must have seen count below capacity, as put and both offers do
     * before calling.
     */
    public final void enqueue(Object task) {
        items[tail] = task;
        tail = nextIndex(tail);
        count++;
        notEmpty.signal();
    }

    // 優先度が最も高いタスクを取り出す
    public final Object extract() {
        // Scans the live slots from head on every call. Only a strictly higher priority replaces
        // the current choice, so ties go to the earliest in ring order. Slots holding other types
        // are never chosen by the scan; if none is an AdLoadTask, the head element is taken.
        int chosen = head;
        // Must be called with the lock held and count above zero, which take and both polls ensure
        // before calling.
        int priority = Integer.MIN_VALUE;
        for (int i = head, k = count; k > 0; i = nextIndex(i), k--) {
            Object item = items[i];
            if (item instanceof AdLoadTask) {
                AdLoadTask task = (AdLoadTask) item;
                int p = task.request.getPriority();
                if (priority < p) {
                    chosen = i;
                    priority = p;
                }
            }
        }

        // Elements between head and the chosen slot move forward one slot, so the live range
        // stays contiguous and head still points at the oldest element afterwards.
        Object task = items[chosen];
        // Example with head 3 and chosen 5: slot 5 takes slot 4, slot 4 takes slot 3, then slot 3
        // is cleared and head becomes 4.
        for (int i = chosen; i != head; ) {
            // Steps back with wrap, so slot 0 is preceded by slot 255.
            int prev = (i == 0) ? items.length - 1 : i - 1;
            items[i] = items[prev];
            i = prev;
        }
        items[head] = null;
        head = nextIndex(head);
        count--;
        androidx.browser.trusted.k_2 notifier = this.notifier;
        if (notifier != null) {
            CircularBlockingQueue q = (CircularBlockingQueue) notifier.d;
            if (q.count == 0)
                notifier.c();
            else if (q.head == 0)
                notifier.a();
        }
        // One slot was freed, so one waiting producer is woken.
        notFull.signal();
        return task;
    }

    /**
     * Removes the element at removeIndex under the caller's lock: at head only head advances,
     * elsewhere every later element shifts back one slot and tail follows.
     */
    public final void removeAt(final int removeIndex) {
        final Object[] items = this.items;
        if (removeIndex == head) {
            items[head] = null;
            head = nextIndex(head);
            count--;
            androidx.browser.trusted.k_2 notifier = this.notifier;
            if (notifier != null) {
                CircularBlockingQueue q = (CircularBlockingQueue) notifier.d;
                if (q.count == 0)
                    notifier.c();
                else if (q.head == 0)
                    notifier.a();
            }
        } else {
            final int tail = this.tail;
            // Example with head 0 and tail 4, removing slot 1: slot 1 takes slot 2, slot 2 takes
            // slot 3, then slot 3 is cleared and tail becomes 3.
            for (int i = removeIndex; ; ) {
                int next = nextIndex(i);
                if (next == tail) {
                    items[i] = null;
                    this.tail = i;
                    break;
                }
                items[i] = items[next];
                i = next;
            }
            count--;
            androidx.browser.trusted.k_2 notifier = this.notifier;
            if (notifier != null) {
                // Walks the WeakNode chain reached from the notifier so each live iterator's saved
                // indices keep pointing at the same elements after the shift.
                WeakNode node = (WeakNode) notifier.b;
                WeakNode prev = null;
                while (node != null) {
                    ArrayQueueItr itr = (ArrayQueueItr) node.get();
                    WeakNode next = node.next;
                    if (itr != null && !itr.isDetached()) {
                        CircularBlockingQueue q = itr.queue;
                        int ti = q.notifier.a, hi = q.head;
                        int ci = itr.prevCycles, ii = itr.prevTakeIndex;
                        int len = q.items.length;
                        int diff = ti - ci;
                        if (removeIndex < hi)
                            diff++;
                        int idx = removeIndex - ii + (diff * len);
                        if (itr.cursor >= 0) {
                            // Distances are taken from the iterator's saved take index with wrap;
                            // with 256 slots, a saved index of 250 and a cursor of 2 give adj 8.
                            int adj = itr.cursor - ii;
                            if (adj < 0) adj += len;
                            // A cursor on the removed slot stays unless it now equals tail, where
                            // it becomes -1; a cursor beyond it moves back one slot, 0 wrapping to
                            // 255.
                            if (adj == idx) {
                                if (itr.cursor == q.tail) itr.cursor = -1;
                            } else if (adj > idx) {
                                itr.cursor = ((itr.cursor == 0) ? q.items.length : itr.cursor) - 1;
                            }
                        }
                        if (itr.lastReturned >= 0) {
                            int adj = itr.lastReturned - ii;
                            if (adj < 0) adj += len;
                            // The element last returned is the one removed, so its index becomes
                            // -2.
                            if (adj == idx) {
                                itr.lastReturned = -2;
                            } else if (adj > idx) {
                                itr.lastReturned = ((itr.lastReturned == 0) ? q.items.length : itr.lastReturned) - 1;
                            }
                        }
                        if (itr.nextItemIndex >= 0) {
                            int adj = itr.nextItemIndex - ii;
                            if (adj < 0) adj += len;
                            // The pending next element is the one removed, so its index becomes
                            // -2.
                            if (adj == idx) {
                                itr.nextItemIndex = -2;
                            } else if (adj > idx) {
                                itr.nextItemIndex = ((itr.nextItemIndex == 0) ? q.items.length : itr.nextItemIndex) - 1;
                            }
                            // An iterator that still holds a pending index stays in the chain.
                            prev = node;
                            node = next;
                            continue;
                        } else if (itr.cursor >= 0 || itr.lastReturned >= 0) {
                            prev = node;
                            node = next;
                            continue;
                        }
                        // An iterator with no index left gets -3 as its saved take index and falls
                        // through to be unlinked.
                        itr.prevTakeIndex = -3;
                    }
                    // Unlinks the node whose iterator was collected, detached or exhausted,
                    // splicing the chain around it.
                    node.clear();
                    node.next = null;
                    if (prev == null)
                        notifier.b = next;
                    else
                        prev.next = next;
                    node = next;
                }
                // Once the chain is empty, the notifier field of the queue it is tied to is set to
                // null.
                if ((WeakNode) notifier.b == null) ((CircularBlockingQueue) notifier.d).notifier = null;
            }
        }
        // Signals one producer for the freed slot.
        notFull.signal();
    }

    @Override
    public final String toString() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int k = count;
            if (k == 0)
                return "[]";
            final Object[] items = this.items;
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = head; ; i = nextIndex(i)) {
                Object e = items[i];
                // A queue that contains itself prints a marker instead of recursing without end.
                sb.append(e == this ? "(this Collection)" : e);
                if (--k == 0)
                    return sb.append(']').toString();
                sb.append(',').append(' ');
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void clear() {
        final Condition notFull = this.notFull;
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int k = count;
            if (k > 0) {
                final int tail = this.tail;
                int i = head;
                // A do-while from head with head equal to tail still covers all 256 slots when
                // full; the count check keeps an empty queue out.
                do {
                    items[i] = null;
                    i = nextIndex(i);
                } while (i != tail);
                head = tail;
                count = 0;
                androidx.browser.trusted.k_2 notifier = this.notifier;
                if (notifier != null) notifier.c();
                // Wakes up to as many blocked producers as elements were removed.
                for (; k > 0 && lock.hasWaiters(notFull); k--)
                    notFull.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean contains(Object o) {
        // Null is never stored, so it is never found.
        if (o == null) return false;
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (count > 0) {
                int k = tail;
                int i = head;
                // Same do-while as in clear, so a full ring where head equals tail is scanned
                // completely.
                do {
                    if (o.equals(items[i]))
                        return true;
                    i = nextIndex(i);
                } while (i != k);
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean remove(Object o) {
        if (o == null) return false;
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (count > 0) {
                int k = tail;
                int i = head;
                do {
                    if (o.equals(items[i])) {
                        // removeAt shifts the following elements, so the scan stops right after
                        // the first match.
                        removeAt(i);
                        return true;
                    }
                    i = nextIndex(i);
                } while (i != k);
            }
            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object[] toArray() {
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int k = count;
            Object[] a = new Object[k];
            int len = items.length;
            int i = head;
            // Example with head 250 and 10 elements: 6 are copied from slots 250 to 255, then 4
            // from slot 0 onward.
            int firstPart = len - i;
            if (k <= firstPart) {
                System.arraycopy(items, i, a, 0, k);
            } else {
                System.arraycopy(items, i, a, 0, firstPart);
                System.arraycopy(items, 0, a, firstPart, k - firstPart);
            }
            return a;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object[] toArray(Object[] a) {
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int k = count;
            if (a.length < k)
                a = (Object[]) Array.newInstance(a.getClass().getComponentType(), k);
            int n = items.length;
            int i = head;
            int firstPart = n - i;
            if (k <= firstPart) {
                System.arraycopy(items, i, a, 0, k);
            } else {
                System.arraycopy(items, i, a, 0, firstPart);
                System.arraycopy(items, 0, a, firstPart, k - firstPart);
            }
            if (a.length > k)
                a[k] = null;
            return a;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean offer(Object e, long timeout, TimeUnit unit) throws InterruptedException {
        e.getClass();
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            while (count == items.length) {
                // A zero or negative timeout fails at once when the ring is full.
                if (nanos <= 0L)
                    return false;
                nanos = notFull.awaitNanos(nanos);
            }
            enqueue(e);
            return true;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean offer(Object e) {
        e.getClass();
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // A full queue returns false immediately instead of blocking.
            if (count == items.length)
                return false;
            enqueue(e);
            return true;
        } finally {
            lock.unlock();
        }
    }
}
