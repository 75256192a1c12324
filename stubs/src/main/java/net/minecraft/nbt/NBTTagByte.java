// Stand-in for Minecraft's NBTTagByte.
package net.minecraft.nbt;

public class NBTTagByte extends NBTBase {
    final byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }
}
