/*
 * Reads and writes the per-stack state of the Casus Protocol item in its NBT tag, under the keys
 * "protocol", "duration", "cooldown", "energy" and "hasAttributes". getProtocolItem finds the item
 * in the player's Baubles slots. canProtocolActivate gates on cooldown and stored energy, and
 * setProtocolActivated then records the protocol, starts the cooldown, drains energy and may send
 * a chat message. isProtocolActive compares the stored protocol and checks for a positive
 * duration. removeActiveProtocol clears only the active-protocol keys, leaving cooldown and energy
 * in place.
 */
package com.lanveno.casusprotocol.utils;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.lanveno.casusprotocol.CasusProtocol;
import com.lanveno.casusprotocol.ProtocolRegistry;
import com.lanveno.casusprotocol.protocols.IProtocol;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class ProtocolHelper {

    /**
     * Scans the Baubles slots in index order and returns the first stack holding CASUS_PROTOCOL;
     * when there is none, callers get ItemStack.field_190927_a back instead of null.
     */
    public static ItemStack getProtocolItem(EntityPlayer player) {
        IBaublesItemHandler handler = BaublesApi.getBaublesHandler(player);
        for(int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);

            if(!stack.func_190926_b() && stack.func_77973_b() == CasusProtocol.CASUS_PROTOCOL) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    public static boolean isProtocolActive(EntityPlayer player, ItemStack stack, IProtocol protocol) {
        if(!stack.func_190926_b()) {
            IProtocol stackProtocol = ProtocolHelper.getProtocol(stack);
            // The stored name is resolved through ProtocolRegistry, so this identity test holds
            // only when the registry returns the very instance passed in.
            return stackProtocol == protocol && getDuration(stack) > 0;
        }
        return false;
    }

    public static boolean canProtocolActivate(EntityPlayer player, ItemStack stack, IProtocol protocol) {
        if(!stack.func_190926_b() && getCooldown(stack) <= 0) {
            // A stack without the energy capability skips the energy test and may activate on
            // cooldown alone; otherwise the "energy" tag value is compared, so stored 1500 against
            // a cost of 2000 returns false.
            IEnergyStorage storage = stack.getCapability(CapabilityEnergy.ENERGY, null);
            return storage == null || getEnergy(stack) >= protocol.getEnergyCost();
        }
        return false;
    }

    /**
     * Performs no checks of its own, so callers are expected to have passed canProtocolActivate
     * first; the cooldown is overwritten on every call.
     */
    public static void setProtocolActivated(EntityPlayer player, ItemStack stack, IProtocol protocol) {
        ProtocolHelper.setProtocol(stack, protocol);
        ProtocolHelper.setCooldown(stack, protocol.getCooldown());

        ProtocolHelper.drainEnergy(stack, protocol.getEnergyCost());
        ProtocolHelper.setHasAttributeModifier(stack, protocol.hasAttributeModifier());

        int duration = protocol.getProtocolDuration(player, stack);
        // A zero or negative duration writes nothing, leaving any earlier "duration" value on the
        // stack.
        if(duration > 0) {
            ProtocolHelper.setDuration(stack, duration);
        }

        if(!player.field_70170_p.field_72995_K) {
            // The message key is "chat." plus the protocol name, and it is sent only when I18n has
            // a translation for it.
            String message = "chat." + protocol.getProtocolName().toString();
            if(I18n.func_94522_b(message)) {
                player.func_146105_b(new TextComponentTranslation(message).func_150255_a(new Style().func_150238_a(TextFormatting.DARK_AQUA)), true);
            }
        }
    }

    /**
     * Cooldown and energy stay on the stack, so ending a protocol does not reset its cooldown or
     * refund energy.
     */
    public static void removeActiveProtocol(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        if(tag != null) {
            tag.func_82580_o("duration");
            tag.func_82580_o("hasAttributes");
            tag.func_82580_o("protocol");
        }
    }

    public static int getCooldown(ItemStack stack) {
        return stack.func_77978_p() != null ? stack.func_77978_p().func_74762_e("cooldown") : 0;
    }

    public static void setCooldown(ItemStack stack, int cooldown) {
        stack.func_77983_a("cooldown", new NBTTagInt(cooldown));
    }

    public static int getDuration(ItemStack stack) {
        return stack.func_77978_p() != null ? stack.func_77978_p().func_74762_e("duration") : 0;
    }

    public static void setDuration(ItemStack stack, int duration) {
        stack.func_77983_a("duration", new NBTTagInt(duration));
    }

    public static int getEnergy(ItemStack stack) {
        return stack.func_77978_p() != null ? stack.func_77978_p().func_74762_e("energy") : 0;
    }

    public static void setEnergy(ItemStack stack, int energy) {
        stack.func_77983_a("energy", new NBTTagInt(energy));
    }

    public static void drainEnergy(ItemStack stack, int drainedEnergy) {
        // Clamped at zero: with 1500 stored and 2000 drained, the result is max(0, -500) = 0.
        ProtocolHelper.setEnergy(stack, Math.max(0, ProtocolHelper.getEnergy(stack) - drainedEnergy));
    }

    public static boolean getHasAttributeModifier(ItemStack stack) {
        // A stack whose func_77978_p() is null counts as having attribute modifiers.
        return stack.func_77978_p() == null || stack.func_77978_p().func_74767_n("hasAttributes");
    }

    public static void setHasAttributeModifier(ItemStack stack, boolean hasAttributesModifiers) {
        // Writes only when the value differs, so setting true on a stack with a null
        // func_77978_p() adds no tag.
        if(ProtocolHelper.getHasAttributeModifier(stack) != hasAttributesModifiers) {
            stack.func_77983_a("hasAttributes", new NBTTagByte((byte)(hasAttributesModifiers ? 1 : 0)));
        }
    }

    @Nullable
    public static IProtocol getProtocol(ItemStack stack) {
        String protocolName = stack.func_77978_p() != null ? stack.func_77978_p().func_74779_i("protocol") : "";
        // An absent or empty name gives null without consulting the registry.
        return !protocolName.isEmpty() ? ProtocolRegistry.getProtocol(protocolName) : null;
    }

    public static void setProtocol(ItemStack stack, @Nullable IProtocol protocol) {
        if(protocol == null) {
            if(stack.func_77978_p() != null) {
                stack.func_77978_p().func_82580_o("protocol");
            }
        }
        else {
            // The name's toString is stored, which is the same string getProtocol later passes to
            // ProtocolRegistry.getProtocol.
            stack.func_77983_a("protocol", new NBTTagString(protocol.getProtocolName().toString()));
        }
    }
}
