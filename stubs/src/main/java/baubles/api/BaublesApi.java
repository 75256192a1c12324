// Stand-in for Baubles' BaublesApi: each player's own seven bauble slots; a bauble taken out is unequipped.
package baubles.api;

import baubles.api.cap.IBaublesItemHandler;

import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class BaublesApi {
    private static final Map<EntityPlayer, IBaublesItemHandler> HANDLERS = new WeakHashMap<>();

    public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) {
        // Slots live in a static map keyed weakly by player, not in a capability attached to the
        // player as in Baubles.
        return HANDLERS.computeIfAbsent(player, owner -> {
            ItemStack[] slots = new ItemStack[7];
            Arrays.fill(slots, ItemStack.field_190927_a);
            return new IBaublesItemHandler() {
                @Override
                public int getSlots() {
                    return slots.length;
                }

                @Override
                public ItemStack getStackInSlot(int slot) {
                    return slots[slot];
                }

                @Override
                public void setStackInSlot(int slot, ItemStack stack) {
                    ItemStack old = slots[slot];
                    slots[slot] = stack;
                    if(!old.func_190926_b() && old.func_77973_b() instanceof IBauble) {
                        ((IBauble) old.func_77973_b()).onUnequipped(old, owner);
                    }
                }
            };
        });
    }
}
