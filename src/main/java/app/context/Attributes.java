/*
 * Holds a map from typed keys to values and compares two instances entry by entry, with a hash
 * that does not depend on iteration order. New instances come from a builder that starts from a
 * base instance (EMPTY for newBuilder, the receiver for toBuilder) and collects puts in a pending
 * map. build() merges the base entries that were not overridden into the pending map, wraps the
 * result as the new base and returns it.
 */
package app.context;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

import com.google.android.gms.common.internal.Objects;

public final class Attributes
{
    public static final Attributes EMPTY;
    public final Map<Key<?>, Object> data;

    public Attributes(Map<Key<?>, Object> data)
    {
       this.data = data;
    }

    public int hashCode()
    {
       int hash = 0;

       for (Map.Entry<Key<?>, Object> e : data.entrySet()) {
          // Entries are summed, so the result is the same in whatever order the map yields them;
          // each entry adds the hash of its key/value pair.
          hash += Arrays.hashCode(new Object[] {e.getKey(), e.getValue()});
       }

       return hash;
    }

    public static AttributesBuilder newBuilder()
    {
       return new AttributesBuilder(EMPTY);
    }

    public AttributesBuilder toBuilder()
    {
       return new AttributesBuilder(this);
    }

    public boolean equals(Object o)
    {
       if (this == o) {
          return true;
       }

       if (o == null || Attributes.class != o.getClass()) {
          return false;
       }

       Attributes other = (Attributes) o;

       // Equal sizes plus every key of this map being found in the other with an equal value is
       // enough, so the loop checks in one direction only.
       if (data.size() != other.data.size()) {
          return false;
       }

       for (Map.Entry<Key<?>, Object> e : data.entrySet()) {
          if (!other.data.containsKey(e.getKey())) {
             return false;
          }

          if (!Objects.equal(e.getValue(), other.data.get(e.getKey()))) {
             return false;
          }
       }

       return true;
    }

    public String toString()
    {
       return data.toString();
    }

    static
    {
       // Runs at class initialization, so EMPTY is set before newBuilder can be called.
       EMPTY = new Attributes(Collections.emptyMap());
    }

    public static final class AttributesBuilder
    {
       public Map<Key<?>, Object> pending;
       public Attributes base;

       public AttributesBuilder(Attributes base)
       {
          this.base = base;
       }

       public <T> AttributesBuilder put(Key<T> key, T value)
       {
          if (pending == null) {
             // Keys are matched by reference, so two Key instances with the same name are separate
             // entries.
             pending = new IdentityHashMap(1);
          }

          pending.put(key, value);
          return this;
       }

       public Attributes build()
       {
          if (pending != null) {
             Iterator<Map.Entry<Key<?>, Object>> iterator = base.data.entrySet().iterator();

             while(iterator.hasNext()) {
                Map.Entry<Key<?>, Object> e = iterator.next();

                // Pending values win over base values: base {a=1, b=2} with put(a, 3) builds {a=3,
                // b=2}.
                if (!pending.containsKey(e.getKey())) {
                   pending.put(e.getKey(), e.getValue());
                }
             }

             base = new Attributes(pending);
             // Later build() calls with no new puts return the same instance, and a later put
             // starts a fresh map instead of changing the one just built.
             pending = null;
          }

          return base;
       }
    }

    public static final class Key<T>
    {
       public final String name;

       public Key(String name)
       {
          this.name = name;
       }

       public String toString()
       {
          return name;
       }
    }
}
