// Stand-in for Nature's Aura's Aura Cache: an item holding up to 400000 aura.
package de.ellpeck.naturesaura.items;

import de.ellpeck.naturesaura.api.NaturesAuraAPI;
import de.ellpeck.naturesaura.api.aura.container.IAuraContainer;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class ItemAuraCache extends Item {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        return new Cache();
    }

    private static class Cache implements ICapabilityProvider, IAuraContainer {
        /**
         * Aura sits in this field rather than in the stack's NBT, where Nature's Aura keeps it.
         */
        private int aura;

        @Override
        public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == NaturesAuraAPI.capAuraContainer;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
            return hasCapability(capability, facing) ? NaturesAuraAPI.capAuraContainer.cast(this) : null;
        }

        @Override
        public int storeAura(int amountToStore, boolean simulate) {
            int stored = Math.min(400000 - aura, amountToStore);
            if(!simulate) {
                aura += stored;
            }
            return stored;
        }

        @Override
        public int getStoredAura() {
            return aura;
        }
    }
}
