/*
 * A Baubles trinket. While a player wears it on the server, it counts down a cooldown and runs the
 * stack's active protocol until its duration ends. Every updateInterval ticks it offers each
 * registered protocol, in registry order, a chance to start. All of this state lives on the stack
 * and is read and written through ProtocolHelper. When useRF is on, the stack also exposes a Forge
 * energy store of up to CAPACITY that chargers can fill but nothing can drain. The active
 * protocol's attribute modifiers stay on the wearer only while it runs and the item is worn.
 */
package com.lanveno.casusprotocol.items;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.ProtocolRegistry;
import com.lanveno.casusprotocol.protocols.IProtocol;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCasusProtocol extends Item implements IBauble {
    /**
     * Upper bound of the energy store; receiveEnergy never fills past it.
     */
    public static final int CAPACITY = 100000;

    public ItemCasusProtocol() {
        setRegistryName("casusprotocol", "casus_protocol");
        func_77655_b("casusprotocol:casus_protocol");
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78040_i);
    }

    @Override
    public BaubleType getBaubleType(ItemStack itemstack) {
        return BaubleType.TRINKET;
    }

    @Override
    public void onWornTick(ItemStack stack, EntityLivingBase entity) {
        // Client copies and non-player wearers do nothing, so the counters only move on the
        // server.
        if(!(entity instanceof EntityPlayer) || entity.field_70170_p.field_72995_K) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;

        // The cooldown drops before the check further down, so a cooldown that reaches 0 on this
        // tick already lets a protocol start on this same tick.
        int cooldown = ProtocolHelper.getCooldown(stack);
        if(cooldown > 0) {
            ProtocolHelper.setCooldown(stack, cooldown - 1);
        }

        int duration = ProtocolHelper.getDuration(stack);
        if(duration > 0) {
            IProtocol protocol = ProtocolHelper.getProtocol(stack);
            if(protocol != null) {
                protocol.onProtocolTick(player, stack);
                // Passing duration > 1 keeps the modifiers applied on every tick but the last. On
                // the final tick (duration 1) they are taken off before the protocol is cleared,
                // so a 200-tick run ends with no modifier left.
                updateAttributeModifiers(player, stack, protocol, duration > 1);
            }
            // The counter is decremented while it is 2 or more; at 1 the run ends here instead of
            // reaching 0, and removeActiveProtocol clears the protocol data from the stack.
            if(duration > 1) {
                ProtocolHelper.setDuration(stack, duration - 1);
            }
            else {
                ProtocolHelper.removeActiveProtocol(stack);
            }
        }

        // The check fires when the player's age is a multiple of the interval, such as ages 200,
        // 400 and so on for an interval of 200. updateInterval must be non-zero, or the modulo
        // throws.
        if(player.field_70173_aa % ConfigHandlerCP.itemSettings.updateInterval == 0) {
            for(IProtocol protocol : ProtocolRegistry.getProtocols()) {
                // The stack's own gate in ProtocolHelper is asked before the protocol's condition.
                // The break means at most one protocol starts per check: the earliest one in
                // registry order.
                if(ProtocolHelper.canProtocolActivate(player, stack, protocol) && protocol.canActivate(player, stack)) {
                    ProtocolHelper.setProtocolActivated(player, stack, protocol);
                    protocol.activateProtocol(player, stack);
                    break;
                }
            }
        }
    }

    @Override
    public void onUnequipped(ItemStack stack, EntityLivingBase entity) {
        updateAttributeModifiers(entity, stack, ProtocolHelper.getProtocol(stack), false);
    }

    /**
     * Does nothing without an active protocol or when the stack lacks the attribute-modifier flag.
     * The protocol fills a fresh multimap on each call, so the same set is built for adding and
     * for removing.
     */
    private static void updateAttributeModifiers(EntityLivingBase entity, ItemStack stack, @Nullable IProtocol protocol, boolean apply) {
        if(protocol != null && ProtocolHelper.getHasAttributeModifier(stack)) {
            Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
            protocol.getAttributeModifiers(modifiers, BaubleType.TRINKET, stack);
            if(apply) {
                entity.func_110140_aT().func_111147_b(modifiers);
            }
            else {
                entity.func_110140_aT().func_111148_a(modifiers);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // The energy line appears only when the stack carries the store, that is, when useRF was
        // on as the stack was created.
        IEnergyStorage storage = stack.getCapability(CapabilityEnergy.ENERGY, null);
        if(storage != null) {
            tooltip.add(I18n.func_135052_a("tooltip.casusprotocol:energy", storage.getEnergyStored(), storage.getMaxEnergyStored()));
        }
        IProtocol protocol = ProtocolHelper.getProtocol(stack);
        if(protocol != null && ProtocolHelper.getDuration(stack) > 0) {
            protocol.addTooltip(stack, worldIn, tooltip, flagIn);
        }
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable NBTTagCompound nbt) {
        // This is decided when the stack is created. Switching useRF later neither adds nor
        // removes the store on existing stacks, which is why the no-RF test wears a new stack.
        return ConfigHandlerCP.itemSettings.useRF ? new EnergyProvider(stack) : null;
    }

    /**
     * Keeps no count of its own: every read and write of the energy goes to the stack through
     * ProtocolHelper.
     */
    private static class EnergyProvider implements ICapabilityProvider, IEnergyStorage {
        private final ItemStack stack;

        EnergyProvider(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
            return capability == CapabilityEnergy.ENERGY;
        }

        @Nullable
        @Override
        public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
            return capability == CapabilityEnergy.ENERGY ? CapabilityEnergy.ENERGY.cast(this) : null;
        }

        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // Takes the smaller of the free space and the offer. With 98000 stored, an offer of
            // 5000 takes 2000; a full store takes 0. Because the result is capped this way, even
            // Integer.MAX_VALUE cannot push the sum past CAPACITY.
            int received = Math.min(CAPACITY - getEnergyStored(), maxReceive);
            if(!simulate) {
                ProtocolHelper.setEnergy(stack, getEnergyStored() + received);
            }
            return received;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // Every extraction is refused, so no outside caller can draw energy out through this
            // capability.
            return 0;
        }

        @Override
        public int getEnergyStored() {
            return ProtocolHelper.getEnergy(stack);
        }

        @Override
        public int getMaxEnergyStored() {
            return CAPACITY;
        }

        @Override
        public boolean canExtract() {
            return false;
        }

        @Override
        public boolean canReceive() {
            return true;
        }
    }
}
