/*
 * Helps a player escape mobs at low health. A low-priority LivingDamageEvent handler checks damage
 * to a player whose true source is an EntityMob. If the hit would leave 4 health or less and the
 * protocol item passes ProtocolHelper's check, the protocol is marked used and a potion effect is
 * added for the configured duration. Because hasAttributeModifier is true, getAttributeModifiers
 * contributes a movement speed modifier. Cost, cooldown, duration and enable flag come from
 * ConfigHandlerCP.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolEscape implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "escape");

    /**
     * A fixed UUID lets the attribute system recognise this modifier as the same one each time it
     * is applied, so it can be removed again and does not stack.
     */
    public static final UUID MODIFIER_UUID = UUID.fromString("ba62bf27-faf3-4f3a-9d5a-dbaeb8ed659a");
    /**
     * Operation 2 multiplies the attribute's final value by 1 plus the amount, so a speed of 0.1
     * becomes 0.11.
     */
    public static final AttributeModifier MOVEMENT_SPEED = new AttributeModifier(MODIFIER_UUID, "Movement speed modifier", 0.1, 2);

    /**
     * LOW priority runs this after handlers at normal priority, so the amount tested reflects
     * their changes.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingHurt(LivingDamageEvent event) {
        if(event.getEntityLiving() instanceof EntityPlayer && event.getSource().func_76346_g() instanceof EntityMob) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // Worked case: at 10 health a hit of 7 leaves 3, which is 4 or less, so the protocol
            // may trigger; the damage itself is not cancelled.
            if(player.func_110143_aJ() - event.getAmount() <= 4) {
                ItemStack stack = ProtocolHelper.getProtocolItem(player);
                if(stack.func_190926_b() || !ProtocolHelper.canProtocolActivate(player, stack, this) || MobEffects.field_76444_x == null) {
                    return;
                }
                ProtocolHelper.setProtocolActivated(player, stack, this);
                player.func_70690_d(new PotionEffect(MobEffects.field_76444_x, getProtocolDuration(player, stack), 0, true, false));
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
        return ConfigHandlerCP.protocolSettings.escape.duration;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack protocolStack) {

    }

    @Override
    public boolean hasAttributeModifier() {
        return true;
    }

    @Override
    public void getAttributeModifiers(Multimap<String, AttributeModifier> multimap, BaubleType type, ItemStack protocolStack) {
        // The bauble slot and the stack are ignored; the same modifier is added under the movement
        // speed attribute's name every time.
        multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), MOVEMENT_SPEED);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void addTooltip(ItemStack protocolStack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        return;
    }

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.escape.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.escape.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.escape.enable;
    }
}
