// Stand-in for Minecraft's World: its entities and the block states set in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/**
 * Finds entities whose position lies in the box, bounds included, where Minecraft tests their
 * bounding boxes; setting a block always succeeds and notifies nothing.
 */
public class World {
    public final boolean field_72995_K;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blockStates = new HashMap<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for(Entity entity : entities) {
            if(type.isInstance(entity)
                    && box.field_72340_a <= entity.field_70165_t && entity.field_70165_t <= box.field_72336_d
                    && box.field_72338_b <= entity.field_70163_u && entity.field_70163_u <= box.field_72337_e
                    && box.field_72339_c <= entity.field_70161_v && entity.field_70161_v <= box.field_72334_f) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return blockStates.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blockStates.put(pos, state);
        return true;
    }

    // Sounds and particles: nothing is rendered here.
    public void func_175718_b(int type, BlockPos pos, int data) {
    }
}
