/*
 * Refills one empty item with EMBER_CAPABILITY carried by the player, checking the Baubles slots
 * first and then the main inventory. canActivate and activateProtocol repeat the same scan order
 * and the same test, an ember amount of exactly 0. So if nothing changes between the two calls,
 * the item found by the check is the one that gets filled. There is no duration, tick work or
 * event handler. Cost, cooldown and the enable flag come from the restoreEmberEmbers config
 * section, and enabling also needs the embers mod to be loaded.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;
import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ModIds;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import teamroots.embers.api.capabilities.EmbersCapabilities;
import teamroots.embers.api.power.IEmberCapability;

public class ProtocolRestoreEmber implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_ember");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // Returns true at the first empty item, so the scan stops early.
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);

            // Stacks without EMBER_CAPABILITY give null and are passed over.
            IEmberCapability capability = slotStack.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null);
            // getEmber must equal 0 exactly; an item holding 0.5 does not qualify.
            if(capability != null && capability.getEmber() == 0)
                return true;
        }

        // The main inventory comes second, from slot 0 up to field_71071_by.func_70302_i_.
        for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(i);

            IEmberCapability capability = slotStack.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null);
            if(capability != null && capability.getEmber() == 0)
                return true;
        }

        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);

            IEmberCapability capability = slotStack.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null);

            if(capability != null && capability.getEmber() == 0) {
                // Adds 10.0 to the first empty item and returns, so only one item is refilled per
                // activation, and a bauble is preferred over an inventory item.
                capability.addAmount(10.0, true);
                return;
            }
        }

        // Reached only when no bauble slot held an empty ember item.
        for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(i);

            IEmberCapability capability = slotStack.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null);

            if(capability != null && capability.getEmber() == 0) {
                capability.addAmount(10.0, true);
                return;
            }
        }
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
        // No duration, so onProtocolTick has nothing to do.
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
        return ConfigHandlerCP.protocolSettings.restoreEmberEmbers.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreEmberEmbers.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ModIds.embers.isLoaded && ConfigHandlerCP.protocolSettings.restoreEmberEmbers.enable;
    }
}
