// Stand-in for Thaumcraft's IRechargable: an item that holds a vis charge.
package thaumcraft.api.items;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IRechargable {
    int getMaxCharge(ItemStack stack, EntityLivingBase player);
}
