/*
 * Gives a player immunity to one potion effect, chosen in the constructor, by denying that effect
 * when it is about to be applied and by removing it while the protocol runs. One class serves
 * every such potion, and the protocol name is the potion's registry name, so instances are told
 * apart by their potion. The apply event either relies on a protocol that is already active or
 * starts a new activation, and onProtocolTick keeps clearing the effect for the configured
 * harmfulEffect duration.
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
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolHarmfulEffect implements IProtocol {
    /**
     * The one effect this instance guards against; the checks below compare against it by
     * reference.
     */
    private final Potion potion;

    public ProtocolHarmfulEffect(Potion potion) {
        this.potion = potion;
    }

    @SubscribeEvent
    public void onPotionApplied(PotionEvent.PotionApplicableEvent event) {
        if(event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();

            // Reference comparison with the incoming effect's func_188419_a, so effects for other
            // potions pass through unchanged.
            if(event.getPotionEffect().func_188419_a() == this.potion) {
                ItemStack stack = ProtocolHelper.getProtocolItem(player);

                if(stack.func_190926_b())
                    return;

                // An already running protocol blocks the effect without a new activation; a fresh
                // activation is tried only when the protocol is not active.
                if(ProtocolHelper.isProtocolActive(player, stack, this)) {
                    event.setResult(Event.Result.DENY);
                } else if(ProtocolHelper.canProtocolActivate(player, stack, this)) {
                    // When activation is allowed, the effect is denied in the same step. When it
                    // is refused, neither branch sets a result and the effect applies as usual.
                    ProtocolHelper.setProtocolActivated(player, stack, this);
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    @Override
    public ResourceLocation getProtocolName() {
        // Registry name of the potion, so two instances built with the same potion report the same
        // name.
        return this.potion.getRegistryName();
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // True only when func_70644_a reports this potion on the player.
        return player.func_70644_a(this.potion);
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {
        player.func_184589_d(this.potion);
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
        return ConfigHandlerCP.protocolSettings.harmfulEffect.duration;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack stack) {
        // Checks for the potion and removes it on every tick the protocol runs, not just once at
        // activation.
        if(player.func_70644_a(this.potion))
            player.func_184589_d(this.potion);
    }

    @Override
    public boolean hasAttributeModifier() {
        return false;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack stack) {}

    @Override
    @SideOnly(Side.CLIENT)
    public void addTooltip(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Green line built from the immunity translation key, with the potion's own translated
        // func_76393_a name as its argument.
        tooltip.add(TextFormatting.GREEN + I18n.func_135052_a("tooltip.casusprotocol:immunity", I18n.func_135052_a(this.potion.func_76393_a())));
    }

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.harmfulEffect.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.harmfulEffect.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        // No config switch: this protocol is always enabled.
        return true;
    }
}
