/*
 * Refills one empty NaturesAuraAPI aura container carried by the player, searching the Baubles
 * slots first and then the main inventory. canActivate and activateProtocol walk the same slots in
 * the same order with the same test, a container whose stored aura is exactly 0. So if nothing
 * changes between the two calls, the item that allowed activation is the one that gets filled.
 * There is no duration or event. Cost, cooldown and the enable flag come from the restoreAuraNA
 * config section, and enabling also requires natures_aura to be loaded.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ModIds;

import de.ellpeck.naturesaura.api.NaturesAuraAPI;
import de.ellpeck.naturesaura.api.aura.container.IAuraContainer;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolRestoreAura implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_aura_na");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // Baubles slots are checked before the main inventory, the same order activateProtocol
        // uses.
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);

            // Stacks without the capability give null and are skipped.
            IAuraContainer container = slotStack.getCapability(NaturesAuraAPI.capAuraContainer, null);
            // Only a completely empty container counts; one holding even 1 aura does not, and the
            // method returns at the first match.
            if(container != null && container.getStoredAura() == 0)
                return true;
        }

        // Second pass over field_71071_by, from slot 0 up to func_70302_i_.
        for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(i);

            IAuraContainer container = slotStack.getCapability(NaturesAuraAPI.capAuraContainer, null);
            if(container != null && container.getStoredAura() == 0)
                return true;
        }

        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);

            IAuraContainer container = slotStack.getCapability(NaturesAuraAPI.capAuraContainer, null);
            if(container != null && container.getStoredAura() == 0) {
                // Stores 10000 in the first empty container found and returns, so at most one
                // container is refilled per activation, and an empty bauble wins over an empty
                // inventory item.
                container.storeAura(10000, false);
                return;
            }
        }

        for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(i);
            IAuraContainer container = slotStack.getCapability(NaturesAuraAPI.capAuraContainer, null);

            if(container != null && container.getStoredAura() == 0) {
                container.storeAura(10000, false);
                return;
            }
        }
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
        // Zero duration: the refill is a single step with no tick work.
        return 0;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack stack) {}

    @Override
    public boolean hasAttributeModifier() {
        return false;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack stack) {}

    @Override
    @SideOnly(Side.CLIENT)
    public void addTooltip(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {}

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.restoreAuraNA.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreAuraNA.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ModIds.natures_aura.isLoaded && ConfigHandlerCP.protocolSettings.restoreAuraNA.enable;
    }
}
