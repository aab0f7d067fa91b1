// Stand-in for the server's Registry: looks things up by key, null when unknown.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.attribute.Attribute;

public interface Registry<T> {
    Registry<Attribute> ATTRIBUTE = key -> Arrays.stream(Attribute.values())
            .filter(attribute -> attribute.getKey().equals(key)).findFirst().orElse(null);

    T get(NamespacedKey key);
}
