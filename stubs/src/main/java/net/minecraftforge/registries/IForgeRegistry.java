// Stand-in for Forge's IForgeRegistry: things by their registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    @Nullable
    V getValue(ResourceLocation name);

    static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new HashMap<>();
        return new IForgeRegistry<V>() {
            @Override
            public void register(V value) {
                // A null registry name is accepted as a map key here, unlike Forge, which throws.
                entries.put(value.getRegistryName(), value);
            }

            @Override
            public V getValue(ResourceLocation name) {
                return entries.get(name);
            }
        };
    }
}
