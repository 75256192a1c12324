/*
 * Checks the mod from end to end through CasusProtocolExample's loader. It covers what loading
 * registers, and how the worn item counts cooldown, duration and the interval check. It also
 * covers how the energy store fills and gates activations, how attribute modifiers come and go,
 * and what the tooltip, status messages and language file hold.
 */
package com.lanveno.casusprotocol;

import baubles.api.BaublesApi;

import com.lanveno.casusprotocol.items.ItemCasusProtocol;
import com.lanveno.casusprotocol.protocols.IProtocol;
import com.lanveno.casusprotocol.protocols.ProtocolEscape;
import com.lanveno.casusprotocol.protocols.ProtocolHarmfulEffect;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Test;

import static org.junit.Assert.*;

/** The mod as Forge loads it, and its item as Baubles wears it. */
public class ItemTest extends GameTest {
    @Test
    public void loadingRegistersTheItemItsModelAndTheProtocols() {
        // Checks three things: the static field is the very instance in the registry, the client
        // event mapped its model, and init filled the protocol registry.
        assertSame(CasusProtocol.CASUS_PROTOCOL, ForgeRegistries.ITEMS.getValue(new ResourceLocation("casusprotocol:casus_protocol")));
        assertEquals("casusprotocol:casus_protocol#inventory", ModelLoader.MODELS.get(CasusProtocol.CASUS_PROTOCOL).toString());
        assertNotNull(ProtocolRegistry.getProtocol("casusprotocol:restore_health"));
    }

    @Test
    public void registryHoldsTheNamedProtocolsAndOnePerHarmfulEffect() {
        // The count covers every enabled fixed protocol plus one per resolved harmful potion;
        // harmful effect protocols are keyed by potion id.
        assertEquals(18, ProtocolRegistry.getProtocols().size());
        assertTrue(ProtocolRegistry.getProtocol("minecraft:wither") instanceof ProtocolHarmfulEffect);
    }

    @Test
    public void wornTickCountsTheCooldownDownAndChecksOnlyEachInterval() {
        // Trace with the 200-tick interval this test relies on. Age 1 drops the cooldown from 5 to
        // 4, and by age 5 it is 0. Health still stays 8 through age 199 because no check runs; the
        // check at age 200 adds 4 to reach 12.
        ProtocolHelper.setCooldown(stack, 5);
        tick(1);
        assertEquals(4, ProtocolHelper.getCooldown(stack));
        player.func_70606_j(8);
        tick(198);
        assertEquals(8, player.func_110143_aJ(), 0);
        tick(1);
        assertEquals(12, player.func_110143_aJ(), 0);
    }

    @Test
    public void cooldownRefusesASecondActivationUntilItHasCountedDown() {
        // The first check, at age 200, heals and sets the cooldown to 3600. The cooldown then
        // drops one per tick. After 3400 more ticks (age 3600) it is 200, so every check so far
        // was refused. At age 3800 it reaches 0 just before that tick's check, which heals again.
        player.func_70606_j(8);
        tickToCheck();
        player.func_70606_j(8);
        tick(3400);
        assertEquals(8, player.func_110143_aJ(), 0);
        tick(200);
        assertEquals(12, player.func_110143_aJ(), 0);
    }

    @Test
    public void chargersFillTheStorageToItsCapacityAndTooLittleEnergyRefuses() {
        IEnergyStorage storage = stack.getCapability(CapabilityEnergy.ENERGY, null);
        // The charged stack holds 100000, so a further offer of 1 is refused with 0.
        assertEquals(ItemCasusProtocol.CAPACITY, storage.getEnergyStored());
        assertEquals(0, storage.receiveEnergy(1, false));
        // This is one short of the 2000 a health restore draws, so the check starts nothing and
        // health stays 8.
        ProtocolHelper.setEnergy(stack, 1999);
        player.func_70606_j(8);
        tickToCheck();
        assertEquals(8, player.func_110143_aJ(), 0);
    }

    @Test
    public void withoutRFThereIsNoStorageAndActivationsCostNothing() {
        // The store exists only on stacks created while useRF is on, so wear() is called again to
        // get a new stack. The finally block restores the shared static flag for the other tests.
        ConfigHandlerCP.itemSettings.useRF = false;
        try {
            wear();
            assertNull(stack.getCapability(CapabilityEnergy.ENERGY, null));
            player.func_70606_j(8);
            tickToCheck();
            assertEquals(12, player.func_110143_aJ(), 0);
        } finally {
            ConfigHandlerCP.itemSettings.useRF = true;
        }
    }

    /**
     * Health 6, then 3 damage from a creeper, starts the escape protocol through its damage event;
     * the one tick applies its modifier.
     */
    private void activateEscape() {
        player.func_70606_j(6);
        player.func_70097_a(DamageSource.func_76358_a(spawnNearby(new EntityCreeper(world))), 3);
        tick(1);
    }

    private boolean hasEscapeSpeed() {
        return player.func_110140_aT().func_111151_a(SharedMonsterAttributes.field_111263_d).func_180374_a(ProtocolEscape.MOVEMENT_SPEED);
    }

    /**
     * Escape runs 200 ticks: the first tick plus 199 more. On the last of those the duration is 1,
     * so the modifier is taken off and the protocol, duration and hasAttributes flag are cleared
     * from the stack.
     */
    @Test
    public void attributeModifierLastsForTheDurationThenItAndTheTagsGo() {
        activateEscape();
        assertTrue(hasEscapeSpeed());
        tick(199);
        assertFalse(hasEscapeSpeed());
        assertNull(ProtocolHelper.getProtocol(stack));
        assertEquals(0, ProtocolHelper.getDuration(stack));
        assertFalse(stack.func_77978_p().func_74764_b("hasAttributes"));
    }

    @Test
    public void attributeModifierGoesWhenTheItemIsTakenOff() {
        activateEscape();
        assertTrue(hasEscapeSpeed());
        // Emptying the slot must remove the modifier at once, with no tick between, which is
        // onUnequipped's job.
        BaublesApi.getBaublesHandler(player).setStackInSlot(0, ItemStack.field_190927_a);
        assertFalse(hasEscapeSpeed());
    }

    @Test
    public void tooltipShowsTheEnergyAndTheActiveProtocolsLines() {
        // Damage from DamageSource.field_76371_c starts a protocol for 2000 energy. The tooltip
        // then shows 98000 of 100000 and that protocol's aqua Fire Immunity line.
        player.func_70097_a(DamageSource.field_76371_c, 4);
        List<String> tooltip = new ArrayList<>();
        CasusProtocol.CASUS_PROTOCOL.func_77624_a(stack, world, tooltip, null);
        assertEquals(Arrays.asList("Energy: 98000 / 100000 RF", TextFormatting.AQUA + "Fire Immunity"), tooltip);
    }

    @Test
    public void statusMessageIsSentOnlyForAKeyTheLanguageFileHas() {
        // The heal at the check sends one message. With the cooldown reset, the effect then starts
        // a protocol named by a minecraft: potion id. That protocol's chat key is not in the
        // language file, so it adds no message and the count stays 1.
        player.func_70606_j(8);
        tickToCheck();
        ProtocolHelper.setCooldown(stack, 0);
        player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
        assertEquals(1, player.statusMessages.size());
        assertEquals("chat.casusprotocol:restore_health", ((TextComponentTranslation) player.statusMessages.get(0)).func_150268_i());
        assertEquals("Casus Protocol: health restored.", player.statusMessages.get(0).func_150260_c());
    }

    @Test
    public void languageFileHoldsEveryKeyTheCodeUses() {
        // Gathers the item name, the tooltip keys, one chat key per casusprotocol: protocol, and
        // the @Config.LangKey of every public field in ConfigHandlerCP and ProtocolSettings. A
        // field without that annotation makes this test fail with a NullPointerException.
        List<String> keys = new ArrayList<>(Arrays.asList(CasusProtocol.CASUS_PROTOCOL.func_77658_a() + ".name", "tooltip.casusprotocol:energy",
                "tooltip.casusprotocol:extinguish", "tooltip.casusprotocol:underwater_breathing", "tooltip.casusprotocol:immunity"));
        for(IProtocol protocol : ProtocolRegistry.getProtocols()) {
            if(protocol.getProtocolName().toString().startsWith("casusprotocol:")) {
                keys.add("chat." + protocol.getProtocolName());
            }
        }
        List<Field> fields = new ArrayList<>(Arrays.asList(ConfigHandlerCP.class.getFields()));
        fields.addAll(Arrays.asList(ConfigHandlerCP.ProtocolSettings.class.getFields()));
        for(Field field : fields) {
            keys.add(field.getAnnotation(Config.LangKey.class).value());
        }
        for(String key : keys) {
            assertTrue(key, I18n.func_94522_b(key));
        }
    }
}
