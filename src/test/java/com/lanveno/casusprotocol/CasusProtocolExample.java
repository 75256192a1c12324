/*
 * Holds the load, wear and tick steps that main and the tests share. loadMod follows Forge's
 * order: mark mods loaded, sync the config, hook the subscriber classes, post the item and model
 * registry events, and only then call the init handler that fills the protocol registry.
 * wearCharged then fills a stack through its energy store and puts it in a Baubles slot. tick
 * advances the player's age and calls onWornTick, so the item's interval check fires as it would
 * in play. main runs one heal followed by a fall and prints what happened.
 */
package com.lanveno.casusprotocol;

import baubles.api.BaublesApi;
import baubles.api.IBauble;
import baubles.api.cap.IBaublesItemHandler;

import com.lanveno.casusprotocol.protocols.IProtocol;
import com.lanveno.casusprotocol.utils.ConfigHandlerCP;
import com.lanveno.casusprotocol.utils.ProtocolHelper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The start. Minecraft and Forge can't run here, so this plays their part, and no more: it loads Casus Protocol the
 * way Forge does, puts one player in a world wearing the registered item, ticks the game and prints what the mod did.
 */
public class CasusProtocolExample {
    /**
     * The mod, Baubles and every optional mod whose protocols the full tests exercise;
     * MissingModsTest passes only the first two.
     */
    public static final String[] ALL_MODS = {"casusprotocol", "baubles", "survivaltools", "naturesaura", "embers", "thaumcraft", "botania"};

    /** Forge's part: the loaded mods, the @Config sync, the event bus subscribers, the registry events, the lifecycle. */
    public static void loadMod(String... modIds) throws Exception {
        // The mods are marked loaded first, before anything below can make ModIds or a protocol
        // ask the Loader.
        Loader.MODS.addAll(Arrays.asList(modIds));
        // The config must be in place before init, because initProtocols reads the harmful potion
        // list from ConfigHandlerCP.
        ConfigManager.sync("casusprotocol", Config.Type.INSTANCE);
        List<Class<?>> classes = modClasses();
        for(Class<?> modClass : classes) {
            // Registering the class rather than an instance hooks its static @SubscribeEvent
            // methods, such as CasusProtocol.registerItems.
            if(modClass.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(modClass);
            }
        }
        // Item registration comes before init, as in Forge, so the item can already be found by
        // name when protocols are built.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        for(Class<?> modClass : classes) {
            if(modClass.isAnnotationPresent(Mod.class)) {
                Object mod = modClass.newInstance();
                for(Method handler : modClass.getMethods()) {
                    if(handler.isAnnotationPresent(Mod.EventHandler.class)) {
                        // Each handler gets a fresh event built with its first parameter type's
                        // no-argument constructor, for example an FMLInitializationEvent for
                        // CasusProtocol.init.
                        handler.invoke(mod, handler.getParameterTypes()[0].newInstance());
                    }
                }
            }
        }
    }

    /** Forge reads the classes of the mod's jar; here they lie in the folder they were built to. */
    private static List<Class<?>> modClasses() throws Exception {
        // Classes are found by walking the build output that holds CasusProtocol, so only classes
        // compiled into that location are seen.
        Path root = Paths.get(CasusProtocol.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try(Stream<Path> files = Files.walk(root)) {
            for(Object file : files.filter(path -> path.toString().endsWith(".class")).toArray()) {
                // Turns a relative path such as com/lanveno/casusprotocol/CasusProtocol.class into
                // com.lanveno.casusprotocol.CasusProtocol. Both separator styles are replaced, so
                // either file system works.
                String name = root.relativize((Path) file).toString().replace('/', '.').replace('\\', '.');
                // Loading with initialize set to false means the scan runs no static initializers;
                // a class initializes only when it is registered or instantiated.
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, CasusProtocol.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Minecraft's and Baubles' part: a player in the world, wearing the registered item, charged by a charger. */
    public static ItemStack wearCharged(EntityPlayer player) {
        // The item is found by registry name rather than through CasusProtocol.CASUS_PROTOCOL, so
        // this only works after the registry event has run.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("casusprotocol:casus_protocol"));
        ItemStack stack = new ItemStack(item);
        IEnergyStorage storage = stack.getCapability(CapabilityEnergy.ENERGY, null);
        if(storage != null) {
            // Offering Integer.MAX_VALUE fills the store to exactly CAPACITY. With useRF off there
            // is no store, and the stack stays uncharged.
            storage.receiveEnergy(Integer.MAX_VALUE, false);
        }
        // The item goes in slot 0; the tests put other containers in slots 1 and 2.
        BaublesApi.getBaublesHandler(player).setStackInSlot(0, stack);
        return stack;
    }

    /** Each game tick the player ages by one and Baubles ticks what it wears. */
    public static void tick(EntityPlayer player, int ticks) {
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        for(int tick = 0; tick < ticks; tick++) {
            // The age rises before the worn tick. So 200 calls from age 0 end with the item seeing
            // age 200, and a 200-tick interval check fires on the last call.
            player.field_70173_aa++;
            for(int slot = 0; slot < baubles.getSlots(); slot++) {
                ItemStack stack = baubles.getStackInSlot(slot);
                // Empty slots and items that are not baubles are skipped.
                if(stack.func_77973_b() instanceof IBauble) {
                    ((IBauble) stack.func_77973_b()).onWornTick(stack, player);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        loadMod(ALL_MODS);
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world);
        world.func_72838_d(player);
        ItemStack stack = wearCharged(player);

        // Health is set to 8 so the next interval check has a protocol to start; the first report
        // shows the state before any tick.
        player.func_70606_j(8.0F);
        report("hurt player", player, stack);
        tick(player, ConfigHandlerCP.itemSettings.updateInterval);
        report("after " + ConfigHandlerCP.itemSettings.updateInterval + " ticks", player, stack);
        for(ITextComponent message : player.statusMessages) {
            System.out.println("status message: " + message.func_150260_c());
        }

        float health = player.func_110143_aJ();
        // The fall comes right after an activation, while the stack's cooldown is still counting
        // down; the printout says whether the fall hurt.
        player.func_180430_e(10.0F, 1.0F);
        System.out.printf("fall of 10 blocks while cooling down: health %.1f -> %.1f, %s%n", health, player.func_110143_aJ(),
                player.func_110143_aJ() < health ? "it hurt" : "no harm");
    }

    private static void report(String when, EntityPlayer player, ItemStack stack) {
        IProtocol protocol = ProtocolHelper.getProtocol(stack);
        System.out.printf("%s: health %.1f/%.1f, energy %d RF, cooldown %d ticks, protocol %s%n", when, player.func_110143_aJ(),
                player.func_110138_aP(), ProtocolHelper.getEnergy(stack), ProtocolHelper.getCooldown(stack),
                protocol == null ? "none" : protocol.getProtocolName());
    }
}
