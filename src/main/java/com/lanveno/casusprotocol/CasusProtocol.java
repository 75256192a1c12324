/*
 * Declares the mod to Forge and wires its one item into the game. The item is built once, when the
 * class loads. It is handed to the item registry on the registry event and given its inventory
 * model on the client. The protocol registry is filled in the init handler, which Forge calls
 * after registration. Baubles must load first; the other listed mods are only ordered before this
 * one when they are present.
 */
package com.lanveno.casusprotocol;

import com.lanveno.casusprotocol.items.ItemCasusProtocol;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = "casusprotocol", name = "Casus Protocol", version = "1.0.0",
        dependencies = "required-after:baubles;after:survivaltools;after:naturesaura;after:embers;after:thaumcraft;after:botania")
@Mod.EventBusSubscriber(modid = "casusprotocol")
public class CasusProtocol {
    public static final Item CASUS_PROTOCOL = new ItemCasusProtocol();

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ProtocolRegistry.initProtocols();
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(CASUS_PROTOCOL);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        // Metadata 0 maps to casusprotocol:casus_protocol#inventory, the exact location the item
        // test compares against.
        ModelLoader.setCustomModelResourceLocation(CASUS_PROTOCOL, 0, new ModelResourceLocation(CASUS_PROTOCOL.getRegistryName(), "inventory"));
    }
}
