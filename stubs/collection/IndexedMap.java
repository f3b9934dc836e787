// Stands in for the map that the Firebase Cloud Messaging client gives as a message's data payload
// (an array map; not served here): entries kept in the order they were put, their count in size.
package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class IndexedMap<K, V> extends AbstractMap<K, V> {
    public int size;
    private final List<Entry<K, V>> entries = new ArrayList<>();

    @Override
    public V put(K key, V value) {
        for (Entry<K, V> e : entries) {
            if (Objects.equals(e.getKey(), key)) {
                return e.setValue(value);
            }
        }
        entries.add(new SimpleEntry<>(key, value));
        size = entries.size();
        return null;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                return Collections.unmodifiableList(entries).iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
