/*
 * Starts each protocol as play would. Some are started by the periodic check, reached with
 * tickToCheck. Others answer a damage or effect event at once. Every test begins with a new player
 * wearing a full stack with no cooldown, so the first activation is the one examined. Its costs,
 * such as energy and cooldown, are read straight off the stack.
 */
package com.lanveno.casusprotocol;

import baubles.api.BaublesApi;

import com.lanveno.casusprotocol.protocols.ProtocolEscape;
import com.lanveno.casusprotocol.protocols.ProtocolGuardianBeam;
import com.lanveno.casusprotocol.utils.ProtocolHelper;
import com.lanveno.survivaltools.api.SurvivalToolsAPI;

import de.ellpeck.naturesaura.api.NaturesAuraAPI;
import de.ellpeck.naturesaura.items.ItemAuraCache;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityGuardian;
import net.minecraft.entity.monster.EntityZombieVillager;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;

import org.junit.Test;

import teamroots.embers.api.capabilities.EmbersCapabilities;
import teamroots.embers.item.ItemEmberJar;
import thaumcraft.api.items.RechargeHelper;
import thaumcraft.common.items.baubles.ItemVerdantCharm;
import vazkii.botania.common.item.ItemManaTablet;

import static org.junit.Assert.*;

/** Each protocol, started the way the game starts it. */
public class ProtocolsTest extends GameTest {
    @Test
    public void restoreHealthHealsBelowHalfAndCoolsDown() {
        // Health 8 becomes 12 at the check. The stack drops from 100000 to 98000, and the cooldown
        // reads the full 3600, since it was set after that tick's decrement.
        player.func_70606_j(8);
        tickToCheck();
        assertEquals(12, player.func_110143_aJ(), 0);
        assertEquals(98000, ProtocolHelper.getEnergy(stack));
        assertEquals(3600, ProtocolHelper.getCooldown(stack));
    }

    @Test
    public void restoreHungerFeeds() {
        // Food stats set to 16 read back 20 and 9 after one check.
        player.func_71024_bL().func_75114_a(16);
        tickToCheck();
        assertEquals(20, player.func_71024_bL().func_75116_a());
        assertEquals(9, player.func_71024_bL().func_75115_e(), 0);
    }

    @Test
    public void creeperBecomesTwoLeafBlocksThatDoNotDecay() {
        // The creeper stands 3 blocks away. At the check it is marked dead, and its block and the
        // one above become Blocks.field_150362_t with BlockLeaves.field_176237_a false.
        EntityCreeper creeper = spawnNearby(new EntityCreeper(world));
        tickToCheck();
        assertTrue(creeper.field_70128_L);
        for(IBlockState state : new IBlockState[] {world.func_180495_p(creeper.func_180425_c()), world.func_180495_p(creeper.func_180425_c().func_177984_a())}) {
            assertSame(Blocks.field_150362_t, state.func_177230_c());
            assertFalse(state.func_177229_b(BlockLeaves.field_176237_a));
        }
    }

    @Test
    public void zombieVillagerStartsConverting() {
        EntityZombieVillager villager = spawnNearby(new EntityZombieVillager(world));
        tickToCheck();
        assertTrue(villager.func_82230_o());
    }

    @Test
    public void harmfulCloudIsRemovedButNotThePlayersOwn() {
        // Both clouds carry the same effect. The one handed the player through func_184481_a must
        // survive while the other is marked dead.
        EntityAreaEffectCloud own = spawnNearby(new EntityAreaEffectCloud(world));
        own.func_184481_a(player);
        EntityAreaEffectCloud breath = spawnNearby(new EntityAreaEffectCloud(world));
        for(EntityAreaEffectCloud cloud : new EntityAreaEffectCloud[] {own, breath}) {
            cloud.field_184503_f.add(new PotionEffect(MobEffects.field_76433_i, 1, 1));
        }
        tickToCheck();
        assertTrue(breath.field_70128_L);
        assertFalse(own.field_70128_L);
    }

    @Test
    public void burningIsCancelledAndKeptOutWhileItLasts() {
        // The damage itself starts the protocol: the hit is refused, health stays 20 and the
        // effect lasts 200 ticks. One tick in, a new fire is still put out. After 200 ticks the
        // run has ended, so the next fire stays lit.
        player.func_70015_d(5);
        assertFalse(player.func_70097_a(DamageSource.field_76370_b, 1));
        assertEquals(20, player.func_110143_aJ(), 0);
        assertFalse(player.func_70027_ad());
        assertEquals(200, player.func_70660_b(MobEffects.field_76426_n).func_76459_b());
        player.func_70015_d(5);
        tick(1);
        assertFalse(player.func_70027_ad());
        tick(199);
        player.func_70015_d(5);
        tick(1);
        assertTrue(player.func_70027_ad());
    }

    @Test
    public void drowningRefillsAirAndKeepsItFull() {
        // The damage with air at 0 is refused and air refills to 300. While the run lasts, one
        // tick lifts 100 back to 300.
        player.func_70050_g(0);
        assertFalse(player.func_70097_a(DamageSource.field_76369_e, 2));
        assertEquals(300, player.func_70086_ai());
        player.func_70050_g(100);
        tick(1);
        assertEquals(300, player.func_70086_ai());
    }

    @Test
    public void escapeOnMonsterDamageToLowHealth() {
        player.func_70606_j(6);
        // Health 6 minus 3 starts escape at once and adds the field_76444_x effect. After one tick
        // the modifier brings movement speed to 0.11.
        player.func_70097_a(DamageSource.func_76358_a(spawnNearby(new EntityCreeper(world))), 3);
        assertTrue(player.func_70644_a(MobEffects.field_76444_x));
        tick(1);
        assertEquals(0.11, player.func_110140_aT().func_111151_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-9);
    }

    @Test
    public void fallIsCancelled() {
        // The fall does no damage, and the cooldown shows the protocol ran.
        player.func_180430_e(10, 1);
        assertEquals(20, player.func_110143_aJ(), 0);
        assertEquals(3600, ProtocolHelper.getCooldown(stack));
    }

    @Test
    public void guardianBeamRefillsAirAndSpeedsSwimmingButNotOnThorns() {
        EntityGuardian guardian = spawnNearby(new EntityGuardian(world));
        player.func_70050_g(0);
        // The damage from func_92087_a leaves air at 0, while direct damage from the same guardian
        // starts the protocol. That refills air to 300 and, after one tick, adds the swim speed
        // modifier.
        player.func_70097_a(DamageSource.func_92087_a(guardian), 2);
        assertEquals(0, player.func_70086_ai());
        player.func_70097_a(DamageSource.func_76358_a(guardian), 2);
        assertEquals(300, player.func_70086_ai());
        tick(1);
        assertTrue(player.func_110140_aT().func_111151_a(EntityLivingBase.SWIM_SPEED).func_180374_a(ProtocolGuardianBeam.SWIM_SPEED));
    }

    @Test
    public void harmfulEffectIsDeniedWhileItLastsAndRemovedWhenChecked() {
        // The effect is refused twice, yet energy falls only by one charge of 2000, because the
        // second refusal comes from the protocol's run still lasting.
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
        assertFalse(player.func_70644_a(MobEffects.field_76436_u));
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
        assertFalse(player.func_70644_a(MobEffects.field_76436_u));
        assertEquals(98000, ProtocolHelper.getEnergy(stack));

        // A second, different effect does stick. Once the cooldown is reset, the next check
        // removes it.
        player.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 100, 0));
        assertTrue(player.func_70644_a(MobEffects.field_82731_v));
        ProtocolHelper.setCooldown(stack, 0);
        tickToCheck();
        assertFalse(player.func_70644_a(MobEffects.field_82731_v));
    }

    @Test
    public void restoreThirstHydrates() {
        // Missing thirst of 10 drops by 4 to 6.
        SurvivalToolsAPI.setThirst(player, 10);
        tickToCheck();
        assertEquals(6, SurvivalToolsAPI.getMissingThirst(player));
    }

    @Test
    public void exposureStabilisesTemperature() {
        // A temperature of 45 moves 4 toward normal, to 41.
        SurvivalToolsAPI.setPlayerTemperature(player, 45);
        tickToCheck();
        assertEquals(41, SurvivalToolsAPI.getPlayerTemperature(player), 0);
    }

    @Test
    public void restoreAuraFillsTheFirstEmptyContainerBaublesFirst() {
        // Slot 1 holds 5 aura, slot 2 is empty and an empty cache is carried in the inventory. The
        // check fills only the empty bauble, to 10000, leaving the partly filled one and the
        // carried one untouched.
        ItemStack full = new ItemStack(new ItemAuraCache());
        full.getCapability(NaturesAuraAPI.capAuraContainer, null).storeAura(5, false);
        ItemStack bauble = new ItemStack(new ItemAuraCache());
        ItemStack carried = new ItemStack(new ItemAuraCache());
        BaublesApi.getBaublesHandler(player).setStackInSlot(1, full);
        BaublesApi.getBaublesHandler(player).setStackInSlot(2, bauble);
        player.field_71071_by.func_70299_a(0, carried);
        tickToCheck();
        assertEquals(5, full.getCapability(NaturesAuraAPI.capAuraContainer, null).getStoredAura());
        assertEquals(10000, bauble.getCapability(NaturesAuraAPI.capAuraContainer, null).getStoredAura());
        assertEquals(0, carried.getCapability(NaturesAuraAPI.capAuraContainer, null).getStoredAura());
    }

    @Test
    public void restoreEmberFillsAnEmptyContainerPastAFullOne() {
        // The jar holding 5 is passed over; the empty jar in the next slot gets 10.
        ItemStack full = new ItemStack(new ItemEmberJar());
        full.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null).addAmount(5, true);
        ItemStack jar = new ItemStack(new ItemEmberJar());
        player.field_71071_by.func_70299_a(0, full);
        player.field_71071_by.func_70299_a(1, jar);
        tickToCheck();
        assertEquals(5, full.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null).getEmber(), 0);
        assertEquals(10, jar.getCapability(EmbersCapabilities.EMBER_CAPABILITY, null).getEmber(), 0);
    }

    @Test
    public void restoreManaFillsAnEmptyManaItemPastAFullOne() {
        // The tablet worn with 5 mana is passed over, and the empty tablet in the inventory
        // receives 2000.
        ItemManaTablet item = new ItemManaTablet();
        ItemStack full = new ItemStack(item);
        item.addMana(full, 5);
        ItemStack tablet = new ItemStack(item);
        BaublesApi.getBaublesHandler(player).setStackInSlot(1, full);
        player.field_71071_by.func_70299_a(0, tablet);
        tickToCheck();
        assertEquals(5, item.getMana(full));
        assertEquals(2000, item.getMana(tablet));
    }

    @Test
    public void restoreVisRechargesAnItemWithNoCharge() {
        // A charm with no charge in the inventory ends the check with a charge of 10.
        ItemStack charm = new ItemStack(new ItemVerdantCharm());
        player.field_71071_by.func_70299_a(0, charm);
        tickToCheck();
        assertEquals(10, RechargeHelper.getCharge(charm));
    }
}
