// Stand-in for Minecraft's Entity: position, age, air, fire and life of a thing in the world.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public int field_70173_aa;
    public boolean field_70128_L;
    private final UUID uniqueID = UUID.randomUUID();
    private int air = 300;
    private int fire;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public BlockPos func_180425_c() {
        // Uses posY as is, where Minecraft adds 0.5 before flooring.
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public UUID func_110124_au() {
        return uniqueID;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public int func_70086_ai() {
        return air;
    }

    public void func_70050_g(int air) {
        this.air = air;
    }

    public void func_70015_d(int seconds) {
        // Keeps the longer burn, as Minecraft does, but skips its fire-protection reduction.
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70066_B() {
        fire = 0;
    }
}
