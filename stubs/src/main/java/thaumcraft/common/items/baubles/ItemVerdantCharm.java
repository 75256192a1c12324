// Stand-in for Thaumcraft's Verdant Charm: a rechargeable item that holds up to 200 vis.
package thaumcraft.common.items.baubles;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import thaumcraft.api.items.IRechargable;

public class ItemVerdantCharm extends Item implements IRechargable {
    @Override
    public int getMaxCharge(ItemStack stack, EntityLivingBase player) {
        return 200;
    }
}
