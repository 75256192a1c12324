/*
 * Reacts to a player taking damage from a guardian by activating the protocol and calling
 * func_70050_g on the player with 300. Activation happens in the onLivingHurt handler, so
 * canActivate and activateProtocol are empty. Because hasAttributeModifier returns true, the
 * protocol also supplies a swim speed modifier through getAttributeModifiers, and its duration is
 * the configured guardianBeam value.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolGuardianBeam implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "guardian_beam");
    /**
     * A fixed UUID gives the modifier the same identity each time it is put into a multimap.
     */
    public static final UUID MODIFIER_UUID = UUID.fromString("9c713303-939f-46bf-a42b-fbab82c64646");
    /**
     * Operation 2 multiplies the attribute by 1 plus the amount, so 0.1 makes it 1.1 times its
     * value.
     */
    public static final AttributeModifier SWIM_SPEED = new AttributeModifier(MODIFIER_UUID, "Swim speed modifier", 0.1, 2);

    /**
     * LOW priority lets handlers registered at higher priority see the damage event first.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingHurt(LivingDamageEvent event) {
        if(event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();

            // Only damage whose source func_76346_g is a guardian counts, and damage whose
            // field_76373_n is "thorns" is excluded.
            if(event.getSource().func_76346_g() instanceof EntityGuardian && !event.getSource().field_76373_n.equals("thorns")) {
                ItemStack stack = ProtocolHelper.getProtocolItem(player);

                if(stack.func_190926_b() || !ProtocolHelper.canProtocolActivate(player, stack, this))
                    return;

                ProtocolHelper.setProtocolActivated(player, stack, this);
                // Reached only when the item is present and activation was allowed, and it runs
                // after setProtocolActivated.
                player.func_70050_g(300);
            }
        }
    }

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // Always false, because activation comes only from the damage event.
        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {}

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
        return ConfigHandlerCP.protocolSettings.guardianBeam.duration;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack stack) {}

    @Override
    public boolean hasAttributeModifier() {
        return true;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack stack) {
        // The key is the func_111108_a name of the player's SWIM_SPEED attribute, and the value is
        // the single shared static modifier.
        multimap.put(EntityPlayer.SWIM_SPEED.func_111108_a(), SWIM_SPEED);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addTooltip(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {}

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.guardianBeam.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.guardianBeam.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.guardianBeam.enable;
    }
}
