/*
 * Stops a damaging fall for a player by spending an activation of the protocol item. All the work
 * is in the onLivingFall event handler rather than in canActivate and activateProtocol, which do
 * nothing here, and hasEvent returns true to match. Cost, cooldown and the enable flag come from
 * the falling section of ConfigHandlerCP.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolFalling implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "falling");

    /**
     * Runs for every living entity's fall but acts only for players, and only when the computed
     * damaging distance is positive.
     */
    @SubscribeEvent
    public void onLivingFall(LivingFallEvent event) {
        if(event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // The null check on MobEffects.field_76430_j keeps the lookup from running with a
            // missing effect; when there is no effect the reduction is zero.
            PotionEffect jump = MobEffects.field_76430_j != null ? player.func_70660_b(MobEffects.field_76430_j) : null;
            // The reduction is the effect's func_76458_c value plus one, so a value of 1 takes 2
            // blocks off the fall.
            float effectReduction = jump == null ? 0.0F : jump.func_76458_c() + 1;
            // Subtracts the first 3 blocks and the reduction, scales by the damage multiplier and
            // rounds with MathHelper.func_76123_f. A 10-block fall with no effect and a multiplier
            // of 1 gives 7 and triggers, while 4.5 blocks with a reduction of 2 gives at most 0
            // and is ignored.
            int damageDistance = MathHelper.func_76123_f((event.getDistance() - 3.0F - effectReduction) * event.getDamageMultiplier());
            if (damageDistance > 0) {

                ItemStack stack = ProtocolHelper.getProtocolItem(player);

                // An empty protocol slot or a refused activation leaves the fall untouched, so
                // normal damage applies.
                if (stack.func_190926_b() || !ProtocolHelper.canProtocolActivate(player, stack, this))
                    return;

                ProtocolHelper.setProtocolActivated(player, stack, this);
                // Zeroing the distance and cancelling the event together keep the fall from
                // dealing damage.
                event.setDistance(0);
                event.setCanceled(true);
            }
        }
    }

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack stack) {
        // Always false, because activation comes only from the fall event.
        return false;
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack stack) {}

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack stack) {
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
        return ConfigHandlerCP.protocolSettings.falling.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.falling.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.falling.enable;
    }
}
