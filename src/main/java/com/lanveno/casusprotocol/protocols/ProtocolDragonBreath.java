/*
 * Clears hostile area-effect clouds around the player. canActivate is true when a cloud in a box
 * around the player carries at least one harmful effect and is not owned by the player.
 * activateProtocol removes every such cloud, and the player's own clouds are always left alone.
 * Nothing else is implemented beyond the config-backed cost, cooldown and enable flag.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolDragonBreath implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "dragon_breath");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack protocolStack) {
        List<EntityAreaEffectCloud> clouds = player.field_70170_p.func_72872_a(EntityAreaEffectCloud.class, new AxisAlignedBB(player.func_180425_c()).func_186662_g(8));
        // The test matches the one in activateProtocol, so a true result means that, in the same
        // world state, activateProtocol finds at least one cloud to remove.
        return clouds.stream().anyMatch(cloud ->
                cloud.field_184503_f.stream().anyMatch(effect ->
                        effect.func_188419_a().func_76398_f() && cloud.func_184494_w() != player
                )
        );
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack protocolStack) {
        List<EntityAreaEffectCloud> clouds = player.field_70170_p.func_72872_a(EntityAreaEffectCloud.class, new AxisAlignedBB(player.func_180425_c()).func_186662_g(8));
        for(EntityAreaEffectCloud cloud: clouds) {
            // A cloud qualifies if any one of its effects is harmful; a cloud with only beneficial
            // effects stays.
            for(PotionEffect effect: cloud.field_184503_f) {
                if(effect.func_188419_a().func_76398_f() && cloud.func_184494_w() != player) {
                    cloud.func_70106_y();
                    // This break leaves only the effect loop, so the cloud is killed once and the
                    // outer loop goes on to the remaining clouds; unlike the creeper protocol,
                    // every qualifying cloud is removed.
                    break;
                }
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
        return ConfigHandlerCP.protocolSettings.dragonBreath.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.dragonBreath.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.dragonBreath.enable;
    }
}
