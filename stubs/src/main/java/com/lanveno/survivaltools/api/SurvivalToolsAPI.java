// Small working replacement for the API of Survival Tools, the maker's other mod: each player's thirst (out of
// 20) and body temperature against a baseline, and the mod's two feature settings.
package com.lanveno.survivaltools.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class SurvivalToolsAPI {
    public static boolean thirstEnabled = true;
    public static boolean temperatureEnabled = true;

    private static final Map<EntityPlayer, PlayerData> DATA = new WeakHashMap<>();

    private static class PlayerData {
        int thirst = 20;
        float hydration = 5.0F;
        double temperature = 37.0D;
        double baseline = 37.0D;
    }

    private static PlayerData data(EntityPlayer player) {
        return DATA.computeIfAbsent(player, owner -> new PlayerData());
    }

    public static boolean isThirstFeatureEnabled() {
        return thirstEnabled;
    }

    public static boolean isTemperatureFeatureEnabled() {
        return temperatureEnabled;
    }

    public static int getMissingThirst(EntityPlayer player) {
        return 20 - data(player).thirst;
    }

    public static void setThirst(EntityPlayer player, int thirst) {
        data(player).thirst = Math.max(0, Math.min(thirst, 20));
    }

    public static void hydratePlayer(EntityPlayer player, int thirst, float hydrationModifier) {
        PlayerData data = data(player);
        data.thirst = Math.min(data.thirst + thirst, 20);
        data.hydration = Math.min(data.hydration + thirst * hydrationModifier * 2.0F, data.thirst);
    }

    public static double getTemperatureBaseline(EntityPlayer player) {
        return data(player).baseline;
    }

    public static double getPlayerTemperature(EntityPlayer player) {
        return data(player).temperature;
    }

    public static void setPlayerTemperature(EntityPlayer player, double temperature) {
        data(player).temperature = temperature;
    }

    // Moves the temperature toward the baseline: down by at most maxCooling, up by at most maxWarming.
    public static void stabilizePlayerTemperature(EntityPlayer player, double maxCooling, double maxWarming) {
        PlayerData data = data(player);
        double difference = data.baseline - data.temperature;
        data.temperature += difference < 0 ? Math.max(difference, -maxCooling) : Math.min(difference, maxWarming);
    }
}
