// Stand-in for Minecraft's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;

/**
 * Holds only two blocks, unlike Minecraft's full list.
 */
public class Blocks {
    public static final Block field_150350_a = new Block();
    public static final BlockLeaves field_150362_t = new BlockLeaves();
}
