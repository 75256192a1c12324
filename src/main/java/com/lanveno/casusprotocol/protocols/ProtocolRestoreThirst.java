/*
 * Restores thirst through SurvivalToolsAPI as an instant protocol with no duration, tick work,
 * attribute modifiers or tooltip. canActivate requires the API's thirst feature to be on and at
 * least 4 points of thirst to be missing. activateProtocol then calls hydratePlayer with a fixed 4
 * and 0.5f. Cost, cooldown and the enable flag come from the restoreThirst section of
 * ConfigHandlerCP.protocolSettings.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ModIds;
import com.lanveno.survivaltools.api.SurvivalToolsAPI;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolRestoreThirst implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_thirst");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack itemStack) {
        // The feature check is evaluated first, so getMissingThirst is only called while thirst is
        // enabled. The threshold of 4 matches the amount given to hydratePlayer: 3 missing fails,
        // and 4 passes.
        return SurvivalToolsAPI.isThirstFeatureEnabled() && SurvivalToolsAPI.getMissingThirst(player) >= 4;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack itemStack) {
        SurvivalToolsAPI.hydratePlayer(player, 4, 0.5f);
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
        return ConfigHandlerCP.protocolSettings.restoreThirst.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreThirst.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // The Survival Tools load check comes first, so without that mod the config flag is never
        // read and the protocol reports disabled.
        return ModIds.survival_tools.isLoaded && ConfigHandlerCP.protocolSettings.restoreThirst.enable;
    }
}
