// Stand-in for Minecraft's ItemStack: an item, its count, its tag and the capabilities its item gives it.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * The count is fixed at one, or zero without an item, and cannot be changed, unlike Minecraft's
 * stack.
 */
public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null);

    private final Item item;
    private final int count;
    private NBTTagCompound tag;
    private final ICapabilityProvider capabilities;

    public ItemStack(@Nullable Item item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    @Nullable
    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77983_a(String key, NBTBase value) {
        if(tag == null) {
            tag = new NBTTagCompound();
        }
        tag.func_74782_a(key, value);
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return capabilities == null ? null : capabilities.getCapability(capability, facing);
    }
}
