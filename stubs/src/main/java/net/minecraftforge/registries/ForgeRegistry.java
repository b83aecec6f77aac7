// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Being a map, a repeated key silently replaces its entry.
 */
public class ForgeRegistry<T> extends LinkedHashMap<ResourceLocation, T> {
    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> e : entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }
}
