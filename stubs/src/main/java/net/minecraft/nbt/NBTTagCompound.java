// Stand-in for Minecraft's NBTTagCompound: named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Integers and booleans are read only from int and byte tags here, where Minecraft reads them from
 * any number tag.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new HashMap<>();

    public void func_74782_a(String key, NBTBase value) {
        tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        func_74782_a(key, new NBTTagInt(value));
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public int func_74762_e(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagInt ? ((NBTTagInt) tag).data : 0;
    }

    public boolean func_74767_n(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagByte && ((NBTTagByte) tag).data != 0;
    }

    public String func_74779_i(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
    }
}
