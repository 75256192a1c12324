// Stand-in for Minecraft's NBTBase: one value of a tag.
package net.minecraft.nbt;

public abstract class NBTBase {
}
