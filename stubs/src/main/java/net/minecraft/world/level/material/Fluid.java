// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    // Its still texture (null for none) and tint on the client
    public final ResourceLocation still;
    public final int tint;

    public Fluid(ResourceLocation still, int tint) {
        this.still = still;
        this.tint = tint;
    }
}
