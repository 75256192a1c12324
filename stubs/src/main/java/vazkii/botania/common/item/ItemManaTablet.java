// Stand-in for Botania's Mana Tablet: keeps up to 500000 mana in its tag.
package vazkii.botania.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagInt;

import vazkii.botania.api.mana.IManaItem;

public class ItemManaTablet extends Item implements IManaItem {
    @Override
    public int getMana(ItemStack stack) {
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("mana") : 0;
    }

    @Override
    public void addMana(ItemStack stack, int mana) {
        stack.func_77983_a("mana", new NBTTagInt(Math.max(0, Math.min(getMana(stack) + mana, 500000))));
    }
}
