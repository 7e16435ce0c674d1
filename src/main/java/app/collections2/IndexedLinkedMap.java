/*
 * Keeps a HashMap from key to node beside the inherited list, so key lookups hash instead of
 * walking nodes.
 */
package app.collections2;

import java.util.HashMap;

public final class IndexedLinkedMap<K, V> extends LinkedEntryMap<K, V> {
    public HashMap<K, LinkedEntryMap.Node<K, V>> index = new HashMap<>();

    @Override
    public final V put(K k, V v) {
        LinkedEntryMap.Node<K, V> findNode = findNode(k);
        if (findNode != null) {
            return findNode.value;
        }
        this.index.put(k, addNode(k, v));
        return null;
    }

    @Override
    public final V remove(K k) {
        // Dropped from the index only after the parent's remove, whose lookup goes through
        // findNode and so needs the entry still present.
        V remove = super.remove(k);
        this.index.remove(k);
        return remove;
    }

    public final boolean contains(K k) {
        return this.index.containsKey(k);
    }

    @Override // app.collections2.LinkedEntryMap
    public final LinkedEntryMap.Node<K, V> findNode(K k) {
        return this.index.get(k);
    }
}
