/*
 * Saves a player from drowning. The LivingHurtEvent handler reacts to drowning damage taken while
 * the player's air is at zero or below. If the protocol item passes ProtocolHelper's check, the
 * protocol is marked used, air is reset to 300 and the hurt is cancelled. While active,
 * onProtocolTick keeps air at no less than 300. Duration, cost, cooldown and enable flag come from
 * ConfigHandlerCP.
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
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolDrowning implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "drowning");

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        if(event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // Both the damage source and an air value of 0 or less must hold; damage from that
            // source while air remains is left alone.
            if(event.getSource() == DamageSource.field_76369_e && player.func_70086_ai() <= 0) {
                ItemStack stack = ProtocolHelper.getProtocolItem(player);
                // A missing item or a refused check returns early, before anything is marked
                // activated.
                if(stack.func_190926_b() || !ProtocolHelper.canProtocolActivate(player, stack, this)) {
                    return;
                }
                ProtocolHelper.setProtocolActivated(player, stack, this);
                // Air is set to 300 at activation, the same floor onProtocolTick then maintains.
                player.func_70050_g(300);
                event.setAmount(0);
                // The amount is zeroed as well as the event cancelled, so any handler still
                // receiving the cancelled event sees no damage.
                event.setCanceled(true);
            }
        }
    }

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack protocolStack) {
        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack protocolStack) {

    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack protocolStack) {
        return ConfigHandlerCP.protocolSettings.drowning.duration;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack protocolStack) {
        // Only air below 300 is raised: air at 250 becomes 300, while air already at or above 300
        // is left unchanged.
        if (player.func_70086_ai() < 300) {
            player.func_70050_g(300);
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
        tooltip.add(TextFormatting.AQUA + I18n.func_135052_a("tooltip.casusprotocol:underwater_breathing"));
    }

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.drowning.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.drowning.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.drowning.enable;
    }
}
