// Stand-in for Minecraft's IProperty: a property of a block state.
package net.minecraft.block.properties;

/**
 * Empty, unlike Minecraft's, which has a name and allowed values.
 */
public interface IProperty<T extends Comparable<T>> {
}
