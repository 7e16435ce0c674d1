/*
 * Keeps entries in insertion order as a doubly linked list, finding keys by a linear scan from
 * head. Iterators handed out register in a weak listener set, and remove notifies each one while
 * the node is still linked so it can step past it. put never replaces a value and nodes are
 * immutable, so an entry changes only by remove then put.
 */
package app.collections2;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Weak keys let unreferenced iterators drop out; the Boolean is only a placeholder.
     */
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();

    public Node<K, V> head;

    public Node<K, V> tail;

    public int size = 0;

    /**
     * Appends at the tail with no duplicate check, so callers look the key up first; on an empty
     * list the node becomes head and tail.
     */
    public final Node<K, V> addNode(K k, V v) {
        Node<K, V> node = new Node<>(k, v);
        this.size++;
        if (this.tail == null) {
            this.head = node;
            this.tail = node;
            return node;
        }
        this.tail.next = node;
        node.prev = this.tail;
        this.tail = node;
        return node;
    }

    /**
     * Returns the first node whose key equals k, or null past the tail; stored keys are
     * dereferenced, so they must be non-null.
     */
    public Node<K, V> findNode(K k) {
        Node<K, V> node = this.head;
        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * An existing key keeps its value: put("a",1) then put("a",2) returns 1 and leaves a=1.
     */
    public V put(K k, V v) {
        Node<K, V> findNode = findNode(k);
        if (findNode != null) {
            return findNode.value;
        }
        addNode(k, v);
        return null;
    }

    public V remove(K k) {
        Node<K, V> findNode = findNode(k);
        if (findNode == null) {
            return null;
        }
        this.size--;
        // Listeners run before the splice below, so they can still read the removed node's prev
        // and next.
        if (!this.listeners.isEmpty()) {
            for (NodeRemovalListener<K, V> nodeRemovalListener : this.listeners.keySet()) {
                nodeRemovalListener.onRemoved(findNode);
            }
        }
        // Splice out: removing b from a-b-c links a to c; removing the only node leaves head and
        // tail null.
        Node<K, V> node = findNode.prev;
        if (node != null) {
            node.next = findNode.next;
        } else {
            this.head = findNode.next;
        }
        Node<K, V> node2 = findNode.next;
        if (node2 != null) {
            node2.prev = node;
        } else {
            this.tail = node;
        }
        findNode.next = null;
        findNode.prev = null;
        return findNode.value;
    }

    /**
     * Equal only to a LinkedEntryMap whose entries match pairwise in order, so the same entries in
     * another order are unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap linkedEntryMap = (LinkedEntryMap) obj;
        if (this.size != linkedEntryMap.size) {
            return false;
        }
        Iterator<Map.Entry<K, V>> it = iterator();
        Iterator it2 = linkedEntryMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry next = it.next();
            Object next2 = it2.next();
            if ((next == null && next2 != null) || (next != null && !next.equals(next2))) {
                return false;
            }
        }
        return !it.hasNext() && !it2.hasNext();
    }

    @Override
    public final int hashCode() {
        // Sums entry hashes, wrapping on overflow; the order-free sum still agrees with equals,
        // since equal maps hold the same entries.
        int i = 0;
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            i += it.next().hashCode();
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> it = iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override // java.lang.Iterable
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Bounds are fixed now: nodes appended later lie past the old tail and are skipped; an
        // empty map yields an empty iterator.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.listeners.put(ascendingIterator, false);
        return ascendingIterator;
    }

    public interface NodeRemovalListener<K, V> {
        void onRemoved(Node<K, V> node);
    }

    /**
     * setValue always throws, and equals and hashCode dereference both key and value, so neither
     * may be null.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {

        public final K key;

        public Node<K, V> next;

        public final V value;
        public Node<K, V> prev;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override // java.util.Map.Entry
        public final K getKey() {
            return this.key;
        }

        @Override // java.util.Map.Entry
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            return this.key.equals(node.key) && this.value.equals(node.value);
        }

        @Override
        public final String toString() {
            return new StringBuilder().append(this.key).append("=").append(this.value).toString();
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }
    }

    /**
     * Follows live next links, so unlike AscendingIterator it reaches nodes appended after it was
     * created.
     */
    public final class ForwardIterator implements Iterator, NodeRemovalListener<K, V> {

        public Node<K, V> current;

        // True until the first call to next()
        public boolean beforeStart = true;

        @Override
        public final boolean hasNext() {
            if (this.beforeStart) {
                return LinkedEntryMap.this.head != null;
            }
            return (this.current == null || this.current.next == null) ? false : true;
        }

        @Override
        public final Object next() {
            if (this.beforeStart) {
                this.beforeStart = false;
                this.current = LinkedEntryMap.this.head;
            } else {
                this.current = this.current != null ? this.current.next : null;
            }
            return this.current;
        }

        @Override // app.collections2.LinkedEntryMap.NodeRemovalListener
        public final void onRemoved(Node<K, V> node) {
            // When the current node is removed the cursor backs up to its predecessor: in a-b-c
            // removing b moves current to a, so next() returns c; removing head resets to before
            // start.
            if (node == this.current) {
                this.current = this.current.prev;
                this.beforeStart = this.current == null;
            }
        }
    }

    public final ForwardIterator newForwardIterator() {
        ForwardIterator forwardIterator = new ForwardIterator();
        this.listeners.put(forwardIterator, false);
        return forwardIterator;
    }

    /**
     * Returns nodes from stopped through nextOf until it has returned stop, the last node; a null
     * stop ends after one node.
     */
    public abstract static class BaseIterator<K, V> implements Iterator, NodeRemovalListener<K, V> {
        public Node<K, V> stop;
        public Node<K, V> stopped;

        public abstract Node<K, V> nextOf(Node<K, V> node);

        public abstract Node<K, V> prevOf(Node<K, V> node);

        public BaseIterator(Node<K, V> node, Node<K, V> node2) {
            this.stop = node2;
            this.stopped = node;
        }

        @Override
        public final boolean hasNext() {
            return this.stopped != null;
        }

        @Override
        public final Object next() {
            Node<K, V> node = this.stopped;
            this.stopped = (this.stopped == this.stop || this.stop == null) ? null : nextOf(this.stopped);
            return node;
        }

        @Override // app.collections2.LinkedEntryMap.NodeRemovalListener
        public final void onRemoved(Node<K, V> node) {
            // Removing the node that is both cursor and bound ends iteration; removing only the
            // bound moves it back one, e.g. with cursor a and bound c, removing c makes b the
            // bound; removing only the cursor advances it or ends at the bound.
            if (this.stop == node && node == this.stopped) {
                this.stopped = null;
                this.stop = null;
            }
            if (this.stop == node) {
                this.stop = prevOf(this.stop);
            }
            if (this.stopped == node) {
                this.stopped = (this.stopped == this.stop || this.stop == null) ? null : nextOf(this.stopped);
            }
        }
    }

    /**
     * nextOf follows prev, so iteration runs from the first constructor argument toward the head.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
        public DescendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override // app.collections2.LinkedEntryMap.BaseIterator
        public final Node<K, V> prevOf(Node<K, V> node) {
            return node.next;
        }

        @Override // app.collections2.LinkedEntryMap.BaseIterator
        public final Node<K, V> nextOf(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * nextOf follows next, so iterator() walks head to tail.
     */
    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
        @Override // app.collections2.LinkedEntryMap.BaseIterator
        public final Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }

        @Override // app.collections2.LinkedEntryMap.BaseIterator
        public final Node<K, V> prevOf(Node<K, V> node) {
            return node.prev;
        }

        public AscendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }
    }
}
