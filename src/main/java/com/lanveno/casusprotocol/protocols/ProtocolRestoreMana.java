/*
 * Adds a fixed 2000 mana to one empty IManaItem that the player carries. canActivate and
 * activateProtocol run the same scan: every Baubles slot from BaublesApi.getBaublesHandler first,
 * then every slot of player.field_71071_by. A stack matches when func_190926_b is false, its item
 * is an IManaItem and getMana is at most 0. canActivate reports whether any stack matches, and
 * activateProtocol acts only on the first match it finds. Settings come from the restoreManaBot
 * section of ConfigHandlerCP.protocolSettings.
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

import vazkii.botania.api.mana.IManaItem;

public class ProtocolRestoreMana implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "restore_mana_bot");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack itemStack) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        // Bauble slots are scanned before field_71071_by. An empty item in a bauble slot is
        // therefore always chosen over one in field_71071_by.
        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);
            // This test must stay identical to the two in activateProtocol. If they differ,
            // canActivate could answer true for a stack that activateProtocol then skips, and the
            // activation would change nothing. An item holding any positive mana, even 1, does not
            // count.
            if(!slotStack.func_190926_b() && slotStack.func_77973_b() instanceof IManaItem && ((IManaItem) slotStack.func_77973_b()).getMana(slotStack) <= 0)
                return true;
        }

        for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(i);
            if(!slotStack.func_190926_b() && slotStack.func_77973_b() instanceof IManaItem && ((IManaItem) slotStack.func_77973_b()).getMana(slotStack) <= 0)
                return true;
        }
        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack itemStack) {

        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);

        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack slotStack = handler.getStackInSlot(i);
            if(!slotStack.func_190926_b() && slotStack.func_77973_b() instanceof IManaItem && ((IManaItem) slotStack.func_77973_b()).getMana(slotStack) <= 0) {
                ((IManaItem) slotStack.func_77973_b()).addMana(slotStack, 2000);
                // The method returns straight after the first fill. With two empty items, the
                // second needs another activation.
                return;
            }
        }

        for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack slotStack = player.field_71071_by.func_70301_a(i);
            if(!slotStack.func_190926_b() && slotStack.func_77973_b() instanceof IManaItem && ((IManaItem) slotStack.func_77973_b()).getMana(slotStack) <= 0) {
                ((IManaItem) slotStack.func_77973_b()).addMana(slotStack, 2000);
                // A stack here is only reached when no bauble slot matched, which keeps the same
                // priority as canActivate.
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
        return ConfigHandlerCP.protocolSettings.restoreManaBot.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.restoreManaBot.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Both must hold. The Botania load check comes first, so the config flag is only read when
        // that mod is reported as loaded.
        return ModIds.botania.isLoaded && ConfigHandlerCP.protocolSettings.restoreManaBot.enable;
    }
}
