// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public AbstractContainerScreen<?> screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // Sprites of the block atlas, read from assets/<namespace>/textures/<path>.png
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        // Ignores the atlas argument and reads each image anew, unlike the game's atlas lookup.
        return id -> new TextureAtlasSprite(GuiGraphics.texture(new ResourceLocation(id.namespace(), "textures/" + id.path() + ".png")));
    }
}
