/*
 * Starts curing one nearby zombie villager. canActivate looks in a box around the player for a
 * zombie villager that is not already converting. activateProtocol finds the first such one and
 * starts its conversion, passing the player's UUID and a random delay. Only energy cost, cooldown
 * and enable flag come from ConfigHandlerCP; the rest of the interface is left empty.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolCureVillager implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "cure_villager");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack protocolStack) {
        List<EntityZombieVillager> zombieVillagers = player.field_70170_p.func_72872_a(EntityZombieVillager.class, new AxisAlignedBB(player.func_180425_c()).func_186662_g(8));
        // Zombie villagers already converting are ignored, so an activation never restarts a cure
        // in progress.
        return zombieVillagers.stream().anyMatch(entity -> !entity.func_82230_o());
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack protocolStack) {
        List<EntityZombieVillager> zombieVillagers = player.field_70170_p.func_72872_a(EntityZombieVillager.class, new AxisAlignedBB(player.func_180425_c()).func_186662_g(8));
        for(EntityZombieVillager entity: zombieVillagers) {
            if(!entity.func_82230_o()) {
                // The conversion starts only when the world is not remote, that is on the server;
                // on the client the loop still stops at the first candidate.
                if(!player.field_70170_p.field_72995_K) {
                    // nextInt(2401) gives 0 to 2400, so the delay passed along with the player's
                    // UUID falls between 3600 and 6000.
                    entity.func_191991_a(player.func_110124_au(), entity.func_70681_au().nextInt(2401) + 3600);
                }
                // Breaking here limits each activation to one zombie villager even when several
                // are in range.
                break;
            }
        }
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack protocolStack) {
        return 0;
    }

    @Override
    public void onProtocolTick(EntityPlayer player, ItemStack protocolStack) {
        return;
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
        return;
    }

    @Override
    public int getEnergyCost() {
        return ConfigHandlerCP.protocolSettings.cureVillager.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.cureVillager.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.cureVillager.enable;
    }
}
