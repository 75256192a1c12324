/*
 * Defines the Forge annotation-driven configuration for the casusprotocol mod as static nested
 * objects whose public fields become config entries, with display names, help text and integer
 * bounds taken from the annotations. Settings are split into item-wide options and one settings
 * object per protocol. Each protocol object is one of three shapes: timed (has a duration), plain
 * (no duration) or potion-effect based (a list of effect ids). When a config change event arrives
 * for this mod id, the listener first syncs the edited values into these static objects and then
 * calls ProtocolRegistry.initProtocols, so that call runs against the updated fields.
 */
package com.lanveno.casusprotocol.utils;

import com.lanveno.casusprotocol.ProtocolRegistry;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The modid here must match the id tested in onConfigChanged and passed to ConfigManager.sync, or
 * edits made in the config screen would never be copied into these fields.
 */
@Config(modid = "casusprotocol")
public class ConfigHandlerCP {
    /**
     * Each LangKey names the translation key used for this category's title in the config screen,
     * while the field name remains the stored key.
     */
    @Config.LangKey("config.casusprotocol.item_settings")
    public static final ItemSettings itemSettings = new ItemSettings();
    @Config.LangKey("config.casusprotocol.protocol_settings")
    public static final ProtocolSettings protocolSettings = new ProtocolSettings();

    /**
     * Options that apply to the item as a whole rather than to any single protocol.
     */
    public static class ItemSettings {
        @Config.Name("Use Redstone Flux")
        @Config.Comment({
                "The Casus Protocol item will use RF whenever a protocol activates. Individual protocol costs can be",
                "set in their respective configuration settings."
        })
        public boolean useRF = true;

        /**
         * The lower bound of 1 keeps at least one tick between checks; the default of 200 ticks is
         * ten seconds at the game's usual 20 ticks per second.
         */
        @Config.RangeInt(min = 1, max = 10000)
        @Config.Name("Update Interval")
        @Config.Comment({
                "The time, in ticks, between each protocol activation check. Protocols fired by events are excluded",
                "from this delay."
        })
        public int updateInterval = 200;
    }

    /**
     * One field per protocol, each typed by the settings it needs: DurationProtocolConfig where
     * the effect lasts for a number of ticks, GenericProtocolConfig where it has no duration, and
     * HarmfulEffectProtocolConfig for the potion-effect list.
     */
    public static class ProtocolSettings {
        @Config.LangKey("config.casusprotocol.burning")
        @Config.Comment("Extinguishes the player and proveids immunite to fire for a set duration.")
        public DurationProtocolConfig burning = new DurationProtocolConfig();

        @Config.LangKey("config.casusprotocol.creeper")
        @Config.Comment("Targets a nearby creeper and transforms it into leaves.")
        public GenericProtocolConfig creeper = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.cure_villager")
        @Config.Comment("Targets a nearby zombie villager and begins the cure zombification process.")
        public GenericProtocolConfig cureVillager = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.dragon_breath")
        @Config.Comment("Detects and cleans up nearby puddles of Dragon's Breath.")
        public GenericProtocolConfig dragonBreath = new GenericProtocolConfig();

        /**
         * Like burning, escape and guardianBeam, this uses the timed shape, so its duration
         * setting is exposed alongside cooldown and cost.
         */
        @Config.LangKey("config.casusprotocol.drowning")
        @Config.Comment("Prevents drowning and grants water breathing for a short duration.")
        public DurationProtocolConfig drowning = new DurationProtocolConfig();

        @Config.LangKey("config.casusprotocol.escape")
        @Config.Comment("Grants movement speed and a small amount of absorption after taking damage that reduces the player to low health.")
        public DurationProtocolConfig escape = new DurationProtocolConfig();

        /**
         * Both exposure and restoreThirst name Survival Tools in their help text, yet they still
         * use the same plain settings shape as the vanilla protocols.
         */
        @Config.LangKey("config.casusprotocol.exposure")
        @Config.Comment("Attempts to regulate player temperature. Requires Survival Tools to be installed.")
        public GenericProtocolConfig exposure = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.falling")
        @Config.Comment("Negates one instance of fall damage.")
        public GenericProtocolConfig falling = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.guardian_beam")
        @Config.Comment("When hit by guardian beam damage, grants a full oxygen bar and grants increased swim speed for s hort duration.")
        public DurationProtocolConfig guardianBeam = new DurationProtocolConfig();

        /**
         * A single settings object shared by every effect listed in potionEffects, so all listed
         * effects use the same cooldown, duration and cost.
         */
        @Config.LangKey("config.casusprotocol.harmful_effects")
        @Config.Comment("Removes specific harmful potion effects and grants immunity to that effect for a short duration.")
        public HarmfulEffectProtocolConfig harmfulEffect = new HarmfulEffectProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_aura_na")
        @Config.Comment("Requires Nature's Aura. Attempts to fill an empty Aura Trove in the player's inventory with a small amount of aura.")
        public GenericProtocolConfig restoreAuraNA = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_ember_embers")
        @Config.Comment("Requires Embers. Attempts to fill an empty Ember container in the player's inventory with a small amount of ember.")
        public GenericProtocolConfig restoreEmberEmbers = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_health")
        @Config.Comment("Restores two hearts of health if the player's health is below 50%.")
        public GenericProtocolConfig restoreHealth = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_hunger")
        @Config.Comment("Restores two bars of hunger if the player's hunger is low.")
        public GenericProtocolConfig restoreHunger = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_mana_bot")
        @Config.Comment("Requires Botania. Attempts to fill an emtpy Mana Tablet in the player's inventory with a small amount of mana.")
        public GenericProtocolConfig restoreManaBot = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_thirst")
        @Config.Comment("Requires Survival Tools. Restores a small amount of thirst if the player's thirst is too low.")
        public GenericProtocolConfig restoreThirst = new GenericProtocolConfig();

        @Config.LangKey("config.casusprotocol.restore_vis_tc")
        @Config.Comment("Requires Thaumcraft. Attempts to fill an emtpy Vis consuming item in the player's inventory with a small amount of Vis.")
        public GenericProtocolConfig restoreVisTC = new GenericProtocolConfig();

        /**
         * Settings for protocols that stay in force for a while after firing; cooldown and
         * duration are in ticks, and cost is in RF.
         */
        public static class DurationProtocolConfig {
            /**
             * The default of 1200 ticks is a third of the 3600 used by the other two shapes; the
             * range allows zero.
             */
            @Config.RangeInt(min = 0, max = 10000)
            @Config.Name("Protocol Cooldown")
            @Config.Comment("The cooldown incurred by the Casus Protocol after removing a harmful effects.")
            public int cooldown = 1200;

            /**
             * Bounded from 0 to 10000 ticks, the same range as the cooldown; the default of 200
             * ticks matches the immunity duration in HarmfulEffectProtocolConfig.
             */
            @Config.RangeInt(min = 0, max = 10000)
            @Config.Name("Protocol Duration")
            @Config.Comment("The duration, in ticks, this protocol will last after activating.")
            public int duration = 200;

            @Config.Name("Enable Protocol")
            @Config.Comment("Enables this protocol effect.")
            public boolean enable = true;

            /**
             * Allowed up to 50000, five times the ceiling of the tick-based settings; the default
             * of 2000 is shared by all three shapes.
             */
            @Config.RangeInt(min = 0, max = 50000)
            @Config.Name("Energy Cost")
            @Config.Comment("The energy cost, in RF, this protocol will consume when activated.")
            public int energyCost = 2000;
        }

        /**
         * Same cooldown, enable and cost settings as DurationProtocolConfig, without a duration
         * field.
         */
        public static class GenericProtocolConfig {
            @Config.RangeInt(min = 0, max = 10000)
            @Config.Name("Protocol Cooldown")
            @Config.Comment("The cooldown incurred by the Casus Protocol after removing a harmful effects.")
            public int cooldown = 3600;

            @Config.Name("Enable Protocol")
            @Config.Comment("Enables this protocol effect.")
            public boolean enable = true;

            @Config.RangeInt(min = 0, max = 50000)
            @Config.Name("Energy Cost")
            @Config.Comment("The energy cost, in RF, this protocol will consume when activated.")
            public int energyCost = 2000;
        }

        /**
         * Unlike the other two shapes this one has no enable field, so the only per-setting bounds
         * are those on cooldown, duration and cost.
         */
        public static class HarmfulEffectProtocolConfig {
            @Config.RangeInt(min = 0, max = 10000)
            @Config.Name("Protocol Cooldown")
            @Config.Comment("The cooldown incurred by the Casus Protocol after removing a harmful effects.")
            public int cooldown = 3600;

            @Config.RangeInt(min = 0, max = 10000)
            @Config.Name("Effect Immunity Duration")
            @Config.Comment("The duration, in ticks, the player will be immune to this effect after the protocol activates.")
            public int duration = 200;

            @Config.RangeInt(min = 0, max = 50000)
            @Config.Name("Energy Cost")
            @Config.Comment("The energy cost, in RF, this protocol will consume when activated.")
            public int energyCost = 2000;

            /**
             * Entries are written in namespace:path form, as the two defaults show; the array can
             * be edited to add or drop effects.
             */
            @Config.Name("Protocol Effects")
            @Config.Comment({
                    "The registry Ids of harmful potion effects that will be removed by this protocol. Each entry is its",
                    "own unique protocol that will only provide removal and immunity for that specific effect."
            })
            public String[] potionEffects = {"minecraft:poison", "minecraft:wither"};
        }
    }

    @Mod.EventBusSubscriber(modid = "casusprotocol")
    public static class EventChangeListener {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // The change event is posted for every mod's config, so anything not for casusprotocol
            // is ignored.
            if (event.getModID().equals("casusprotocol")) {
                // Sync has to come first, because protocols are rebuilt on the next line and would
                // otherwise be set up from the values held before the edit.
                ConfigManager.sync("casusprotocol", Config.Type.INSTANCE);
                ProtocolRegistry.initProtocols();
            }
        }
    }
}
