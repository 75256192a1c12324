/*
 * Corrects a player's temperature through the SurvivalToolsAPI when it has drifted far from the
 * player's baseline. There is no event handler and no duration, so the work happens in one
 * activateProtocol call after canActivate has passed. Energy cost, cooldown and the enable switch
 * all come from the exposure section of ConfigHandlerCP.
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

public class ProtocolExposure implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "exposure");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // With the temperature feature off there is nothing to compare, so the protocol never
        // activates.
        if(!SurvivalToolsAPI.isTemperatureFeatureEnabled())
            return false;

        double playerTargetTemp = SurvivalToolsAPI.getTemperatureBaseline(player);
        double playerTemperature = SurvivalToolsAPI.getPlayerTemperature(player);

        // Triggers on a gap of 4 or more in either direction: a baseline of 37 and a temperature
        // of 33 give 4 and pass, while 33.5 gives 3.5 and fails.
        return Math.abs(playerTargetTemp - playerTemperature) >= 4;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {
        // Passes 4 for both numeric arguments of stabilizePlayerTemperature.
        SurvivalToolsAPI.stabilizePlayerTemperature(player, 4,4);
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
        // Zero duration means no later ticks, which matches the empty onProtocolTick.
        return 0;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack stack) {}

    @Override
    public boolean hasAttributeModifier() {
        return false;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack stack) {

    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addTooltip(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {}

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.exposure.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.exposure.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Requires the survival_tools mod to be loaded as well as the config flag to be set.
        return ModIds.survival_tools.isLoaded && ConfigHandlerCP.protocolSettings.exposure.enable;
    }
}
