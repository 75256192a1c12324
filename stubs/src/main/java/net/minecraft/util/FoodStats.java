// Stand-in for Minecraft's FoodStats: a player's food level and saturation.
package net.minecraft.util;

/**
 * Has no exhaustion or tick, unlike Minecraft's, so levels change only through these methods.
 */
public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    public int func_75116_a() {
        return foodLevel;
    }

    public void func_75114_a(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float func_75115_e() {
        return saturationLevel;
    }
}
