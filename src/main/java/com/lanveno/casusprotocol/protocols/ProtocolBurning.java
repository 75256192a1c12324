/*
 * Guards a player against fire damage. Its LivingHurtEvent handler reacts only to three specific
 * damage sources on a player. If the player's protocol item passes ProtocolHelper's activation
 * check, the protocol is marked used, a potion effect is added for the configured duration, the
 * player is extinguished and the hurt is cancelled. While the protocol runs, onProtocolTick keeps
 * putting the player out. Duration, cost, cooldown and enable flag are read from ConfigHandlerCP
 * on each call.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolBurning implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "burning");

    @SubscribeEvent
    public void onPlayerBurning(LivingHurtEvent event) {
        if(event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // Only these three damage sources trigger the protocol; any other damage to a player
            // passes through untouched.
            if(event.getSource() == DamageSource.field_76370_b || event.getSource() == DamageSource.field_76372_a || event.getSource() == DamageSource.field_76371_c) {
                // An empty stack means the player has no protocol item, so the damage is left as
                // it is.
                ItemStack stack = ProtocolHelper.getProtocolItem(player);
                if(stack.func_190926_b()) {
                    return;
                }
                if(ProtocolHelper.canProtocolActivate(player, stack, this) && MobEffects.field_76426_n != null) {
                    ProtocolHelper.setProtocolActivated(player, stack, this);
                    // The effect lasts whatever getProtocolDuration reads from config, at
                    // amplifier 0.
                    player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, getProtocolDuration(player, stack), 0, true, false));
                    player.func_70066_B();
                    // Zeroing the amount as well as cancelling means any handler that still
                    // receives the cancelled event sees no damage.
                    event.setAmount(0);
                    event.setCanceled(true);
                }
            }
        }
    }

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack protocolStack) {
        // Activation happens only in onPlayerBurning, so this direct check never allows it.
        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack protocolStack) {

    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack protocolStack) {
        return ConfigHandlerCP.protocolSettings.burning.duration;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack protocolStack) {
        // Each call puts out fire the player has caught since the last one, so fire caught after
        // activation is cleared too.
        if(player.func_70027_ad()) {
            player.func_70066_B();
        }
    }

    @Override
    public boolean hasAttributeModifier() {
        return false;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack protocolStack) {
        return;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(ItemStack protocolStack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.AQUA + I18n.func_135052_a("tooltip.casusprotocol:extinguish"));
    }

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.burning.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.burning.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.burning.enable;
    }
}
