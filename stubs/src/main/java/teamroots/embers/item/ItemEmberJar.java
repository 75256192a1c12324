// Stand-in for Embers' Ember Jar: an item holding up to 2000 ember.
package teamroots.embers.item;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import teamroots.embers.api.capabilities.EmbersCapabilities;
import teamroots.embers.api.power.IEmberCapability;

public class ItemEmberJar extends Item {
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        // Ignores nbt and keeps ember in a field, so the charge isn't saved with the stack, unlike
        // Embers, which keeps it in the stack's tag.
        return new Jar();
    }

    private static class Jar implements ICapabilityProvider, IEmberCapability {
        private double ember;

        @Override
        public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == EmbersCapabilities.EMBER_CAPABILITY;
        }

        @Override
        public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
            return hasCapability(capability, facing) ? EmbersCapabilities.EMBER_CAPABILITY.cast(this) : null;
        }

        @Override
        public double getEmber() {
            return ember;
        }

        @Override
        public double addAmount(double value, boolean doAdd) {
            double added = Math.min(2000 - ember, value);
            if(doAdd) {
                ember += added;
            }
            return added;
        }
    }
}
