// Stand-in for Minecraft's EntityPlayer: food, inventory, and the status messages it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.FoodStats;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final List<ITextComponent> statusMessages = new ArrayList<>();
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world) {
        super(world);
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /**
     * Records every message in statusMessages and ignores actionBar.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        statusMessages.add(message);
    }
}
