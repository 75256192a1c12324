// Stand-in for Thaumcraft's RechargeHelper: the vis charge a rechargeable item keeps in its tag; -1 for any other.
package thaumcraft.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagInt;

public class RechargeHelper {
    public static int getCharge(ItemStack stack) {
        if(stack.func_190926_b() || !(stack.func_77973_b() instanceof IRechargable)) {
            return -1;
        }
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e("tc.charge") : 0;
    }

    public static float rechargeItemBlindly(ItemStack stack, EntityPlayer player, int amount) {
        if(getCharge(stack) < 0) {
            return 0;
        }
        int charge = getCharge(stack);
        int added = Math.min(amount, ((IRechargable) stack.func_77973_b()).getMaxCharge(stack, player) - charge);
        stack.func_77983_a("tc.charge", new NBTTagInt(charge + added));
        return added;
    }
}
