// Stand-in for Minecraft's Block: a block kind and its default state.
package net.minecraft.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;

public class Block {
    private final IBlockState defaultState;

    public Block() {
        this(Collections.emptyMap());
    }

    protected Block(Map<IProperty<?>, Comparable<?>> defaults) {
        this.defaultState = new State(this, defaults);
    }

    public final IBlockState func_176223_P() {
        return defaultState;
    }

    /**
     * Uses the state's hash, not the block id and metadata Minecraft packs, so distinct states may
     * share an id.
     */
    public static int func_176210_f(IBlockState state) {
        return state.hashCode();
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> properties;

        State(Block block, Map<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            // Accepts any property, even one the block lacks, where Minecraft throws.
            Map<IProperty<?>, Comparable<?>> changed = new HashMap<>(properties);
            changed.put(property, value);
            return new State(block, changed);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            return (T) properties.get(property);
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof State && ((State) other).block == block && ((State) other).properties.equals(properties);
        }

        @Override
        public int hashCode() {
            return Objects.hash(block, properties);
        }
    }
}
