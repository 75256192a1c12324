// Stand-in for Minecraft's InventoryPlayer: the player's 36 slots.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

public class InventoryPlayer {
    private final ItemStack[] mainInventory = new ItemStack[36];

    public InventoryPlayer() {
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    /**
     * Counts only the 36 main slots; Minecraft adds armor and offhand.
     */
    public int func_70302_i_() {
        return mainInventory.length;
    }

    public ItemStack func_70301_a(int index) {
        return mainInventory[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        mainInventory[index] = stack;
    }
}
