// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public record TextureAtlasSprite(BufferedImage image) {
}
