/*
 * Recharges one stack the player carries whose RechargeHelper charge is exactly zero. canActivate
 * and activateProtocol share one scan order: all Baubles slots from BaublesApi.getBaublesHandler,
 * then all slots of player.field_71071_by. Both skip stacks for which func_190926_b is true and
 * test RechargeHelper.getCharge(slotStack) == 0. canActivate reports whether any stack matches,
 * and activateProtocol recharges only the first match, by 10, through
 * RechargeHelper.rechargeItemBlindly. Settings come from the restoreVisTC section of
 * ConfigHandlerCP.protocolSettings.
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

import thaumcraft.api.items.RechargeHelper;

public class ProtocolRestoreVis implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_vis");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack itemStack) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack slotStack = handler.getStackInSlot(slot);
            // The test is == 0, not <= 0 as in the mana protocol, so a stack reporting any other
            // charge value is ignored. It must match the tests in activateProtocol, or canActivate
            // could pass while nothing gets recharged.
            if (!slotStack.func_190926_b() && RechargeHelper.getCharge(slotStack) == 0) {
                return true;
            }
        }

        for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(slot);
            if (!slotStack.func_190926_b() && RechargeHelper.getCharge(slotStack) == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack itemStack) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int slot = 0; slot < handler.getSlots(); slot++) {
            ItemStack slotStack = handler.getStackInSlot(slot);
            if(!slotStack.func_190926_b() && RechargeHelper.getCharge(slotStack) == 0) {
                // rechargeItemBlindly is given the player and an amount of 10. The method returns
                // right after, so at most one stack is recharged per activation, even when several
                // are at zero.
                RechargeHelper.rechargeItemBlindly(slotStack, player, 10);
                return;
            }
        }

        for(int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(slot);
            if(!slotStack.func_190926_b() && RechargeHelper.getCharge(slotStack) == 0) {
                // Reached only when no bauble slot held a zero-charge stack, which keeps the
                // bauble-first order used by canActivate.
                RechargeHelper.rechargeItemBlindly(slotStack, player, 10);
                return;
            }
        }
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack itemStack) {
        return 0;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack itemStack) {

    }

    @Override
    public boolean hasAttributeModifier() {
        return false;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType baubleType, ItemStack itemStack) {

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addTooltip(ItemStack itemStack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

    }

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.restoreVisTC.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreVisTC.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // The Thaumcraft load check runs first, so when the mod is absent the config flag is never
        // read and the protocol reports disabled.
        return ModIds.thaumcraft.isLoaded && ConfigHandlerCP.protocolSettings.restoreVisTC.enable;
    }
}
