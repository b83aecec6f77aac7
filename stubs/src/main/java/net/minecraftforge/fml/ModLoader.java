// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.fml;

import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Loads one mod as Forge would: construction, one RegisterEvent per registry, then client setup. */
public class ModLoader {
    private static boolean loaded;

    public static void load(String modClass) throws Exception {
        if (loaded) return;
        Class<?> mod = Class.forName(modClass);
        String id = mod.getAnnotation(Mod.class).value();
        String toml = new String(ModLoader.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        if (!toml.matches("(?s).*modId\\s*=\\s*\"" + id + "\".*")) throw new IllegalStateException("META-INF/mods.toml declares no mod " + id);
        loaded = true;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        mod.getConstructor().newInstance();
        // Only these five registries get a RegisterEvent here, in this order, while Forge posts
        // one for every registry.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, Registries.f_279569_))
            bus.post(new RegisterEvent(registry));
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        bus.post(setup);
        setup.work.forEach(Runnable::run);
    }
}
