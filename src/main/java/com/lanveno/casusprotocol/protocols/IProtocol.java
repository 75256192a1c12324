/*
 * Describes one protocol: a resource name, a check and an action for direct activation, a duration
 * with a per-tick hook, optional attribute modifiers per bauble slot, a client-only tooltip, and
 * energy cost, cooldown and enable switch.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface IProtocol {
    ResourceLocation getProtocolName();

    boolean canActivate(EntityPlayer player, ItemStack protocolStack);

    void activateProtocol(EntityPlayer player, ItemStack protocolStack);

    int getProtocolDuration(EntityPlayer player, ItemStack protocolStack);

    void onProtocolTick(EntityPlayer player, ItemStack protocolStack);

    boolean hasAttributeModifier();

    void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack protocolStack);

    @SideOnly(Side.CLIENT)
    void addTooltip(ItemStack protocolStack, World worldIn, List<String> tooltip, ITooltipFlag flagIn);

    int getEnergyCost();

    int getCooldown();

    /**
     * In the implementations shown, a true result goes with an event handler in the same class
     * that activates the protocol itself, while canActivate there returns false.
     */
    boolean hasEvent();

    boolean isEnabled();
}
