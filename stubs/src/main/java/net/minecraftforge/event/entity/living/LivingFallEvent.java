// Stand-in for Forge's LivingFallEvent: an entity landing after a fall.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

/**
 * The damage multiplier cannot be changed here, unlike Forge's, which has a setter.
 */
public class LivingFallEvent extends LivingEvent {
    private float distance;
    private final float damageMultiplier;

    public LivingFallEvent(EntityLivingBase entity, float distance, float damageMultiplier) {
        super(entity);
        this.distance = distance;
        this.damageMultiplier = damageMultiplier;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getDamageMultiplier() {
        return damageMultiplier;
    }
}
