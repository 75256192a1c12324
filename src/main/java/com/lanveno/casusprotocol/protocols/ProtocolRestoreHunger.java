/*
 * An instant protocol with no duration, tick work, attribute modifiers or tooltip text.
 * canActivate checks how far the value from player.func_71024_bL().func_75116_a() is below 20.
 * activateProtocol then passes a fixed 4 and 0.5f to func_75122_a on that same object. Energy
 * cost, cooldown and the enabled flag are read from the restoreHunger section of
 * ConfigHandlerCP.protocolSettings on every call, since nothing is cached here.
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

public class ProtocolRestoreHunger implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_hunger");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack itemStack) {
        // The gap below 20 must be at least 4, the same amount passed in activateProtocol: a value
        // of 16 gives 20 - 16 = 4 and passes, while 17 gives 3 and fails.
        return (20 - player.func_71024_bL().func_75116_a()) >= 4;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack itemStack) {
        player.func_71024_bL().func_75122_a(4, .5f);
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
        return ConfigHandlerCP.protocolSettings.restoreHunger.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreHunger.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.restoreHunger.enable;
    }
}
