/*
 * Activates when the player's func_110143_aJ value is under half of func_110138_aP, and then calls
 * func_70691_i with 4, all in one step with no duration, tick work or event handler. Cost,
 * cooldown and the enable flag come from the restoreHealth config section.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolRestoreHealth implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_health");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // Strictly below half: with 20 as func_110138_aP the limit is 10, so 9.5 passes and 10
        // fails.
        return player.func_110143_aJ() < player.func_110138_aP() / 2;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {
        // A fixed argument of 4 that is not scaled by func_110138_aP.
        player.func_70691_i(4);
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
        // Zero duration, so the single call in activateProtocol is the whole effect.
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
        return ConfigHandlerCP.protocolSettings.restoreHealth.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreHealth.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Only the config flag matters here; no other mod is required.
        return ConfigHandlerCP.protocolSettings.restoreHealth.enable;
    }
}
