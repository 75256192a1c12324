// Stand-in for Minecraft's NBTTagInt.
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase {
    final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }
}
