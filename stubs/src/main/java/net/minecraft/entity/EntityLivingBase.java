// Stand-in for Minecraft's EntityLivingBase: health, potion effects and attributes; a hurt, a fall and a potion
// about to be applied post Forge's events the way the game does.
package net.minecraft.entity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EntityLivingBase extends Entity {
    public static final IAttribute SWIM_SPEED = new RangedAttribute("forge.swimSpeed", 1.0D);

    private final AbstractAttributeMap attributeMap = new AbstractAttributeMap();
    private final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    private final Random rand = new Random();
    private float health = 20.0F;

    public EntityLivingBase(World world) {
        super(world);
        attributeMap.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributeMap.func_111150_b(SWIM_SPEED);
    }

    public AbstractAttributeMap func_110140_aT() {
        return attributeMap;
    }

    public float func_110143_aJ() {
        return health;
    }

    /**
     * Max health is fixed at 20 here, not read from the max-health attribute.
     */
    public float func_110138_aP() {
        return 20.0F;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    public void func_70691_i(float amount) {
        if(health > 0.0F) {
            // Heals without posting LivingHealEvent, which Minecraft posts first.
            func_70606_j(health + amount);
        }
    }

    @Override
    public boolean func_70089_S() {
        return super.func_70089_S() && health > 0.0F;
    }

    public Random func_70681_au() {
        return rand;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // Skips LivingAttackEvent, armor, absorption and invulnerability ticks; only the hurt and
        // damage events can change or cancel the hit.
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if(MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0.0F) {
            return false;
        }
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if(MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0.0F) {
            return false;
        }
        func_70606_j(health - damage.getAmount());
        return true;
    }

    public void func_180430_e(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if(MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        PotionEffect jump = func_70660_b(MobEffects.field_76430_j);
        float reduction = jump == null ? 0.0F : jump.func_76458_c() + 1;
        int damage = MathHelper.func_76123_f((event.getDistance() - 3.0F - reduction) * event.getDamageMultiplier());
        if(damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    public Collection<PotionEffect> func_70651_bq() {
        return activePotions.values();
    }

    public boolean func_70644_a(Potion potion) {
        return activePotions.containsKey(potion);
    }

    @Nullable
    public PotionEffect func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    public void func_70690_d(PotionEffect effect) {
        if(func_70687_e(effect)) {
            // Replaces any effect of the same potion, where Minecraft merges them, and posts no
            // PotionAddedEvent.
            activePotions.put(effect.func_188419_a(), effect);
        }
    }

    public boolean func_70687_e(PotionEffect effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    public void func_184589_d(Potion potion) {
        activePotions.remove(potion);
    }
}
