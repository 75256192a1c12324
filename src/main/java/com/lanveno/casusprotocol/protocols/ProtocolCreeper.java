/*
 * Lets a player deal with a nearby creeper by removing it and putting leaf blocks in its place.
 * canActivate succeeds when any creeper lies in a box around the player. activateProtocol searches
 * the same box, acts on the first creeper that passes the alive check, then stops. There is no
 * duration, tick behaviour, modifier, tooltip or event handler; only energy cost, cooldown and
 * enable flag are read from ConfigHandlerCP.
 */
package com.lanveno.casusprotocol.protocols;

import baubles.api.BaubleType;

import com.google.common.collect.Multimap;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtocolCreeper implements IProtocol {
    public static final ResourceLocation NAME = new ResourceLocation("casusprotocol", "creeper");

    @Override
    public ResourceLocation getProtocolName() {
        return NAME;
    }

    @Override
    public boolean canActivate(EntityPlayer player, ItemStack protocolStack) {
        // The box starts as the single block at the player's position and grows by 8 on every
        // side, so it spans 17 blocks along each axis.
        return !player.field_70170_p.func_72872_a(EntityCreeper.class, new AxisAlignedBB(player.func_180425_c()).func_186662_g(8)).isEmpty();
    }

    @Override
    public void activateProtocol(EntityPlayer player, ItemStack protocolStack) {
        World world = player.field_70170_p;
        List<EntityCreeper> creepers = world.func_72872_a(EntityCreeper.class, new AxisAlignedBB(player.func_180425_c()).func_186662_g(8));
        // Creepers that fail the alive check are skipped, and the break after the first match
        // means only one creeper is replaced per activation.
        for(EntityCreeper creeper: creepers) {
            if(creeper.func_70089_S()) {
                // Replaces the first living creeper with two non-decaying leaf blocks
                BlockPos creeperPos = creeper.func_180425_c();
                // Both leaf properties are set to false on the default leaf state; that one state
                // and its numeric id are reused for both blocks and both world events.
                IBlockState state = Blocks.field_150362_t.func_176223_P()
                        .func_177226_a(BlockLeaves.field_176237_a, false)
                        .func_177226_a(BlockLeaves.field_176236_b, false);
                int id = Block.func_176210_f(state);
                world.func_175656_a(creeperPos, state);
                // The second block goes one position above the creeper's own, making a two-block
                // column.
                world.func_175656_a(creeperPos.func_177984_a(), state);
                world.func_175718_b(2001, creeperPos, id);
                world.func_175718_b(2001, creeperPos.func_177984_a(), id);
                creeper.func_70106_y();
                break;
            }
        }
    }

    @Override
    public int getProtocolDuration(EntityPlayer player, ItemStack protocolStack) {
        // Returns 0 since the whole effect happens inside activateProtocol.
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
        return ConfigHandlerCP.protocolSettings.creeper.energyCost;
    }

    @Override
    public int getCooldown() {
        return ConfigHandlerCP.protocolSettings.creeper.cooldown;
    }

    @Override
    public boolean hasEvent() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return ConfigHandlerCP.protocolSettings.creeper.enable;
    }
}
