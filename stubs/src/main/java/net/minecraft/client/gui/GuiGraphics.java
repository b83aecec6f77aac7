// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/** Paints into an image and keeps the label and tooltip text. */
public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> text = new ArrayList<>();
    private final Graphics2D g;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
    }

    public static BufferedImage texture(ResourceLocation id) {
        try {
            BufferedImage read = ImageIO.read(GuiGraphics.class.getResource("/assets/" + id.namespace() + "/" + id.path()));
            BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
            argb.createGraphics().drawImage(read, 0, 0, null);
            return argb;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        // Reversed corners give a negative size and nothing is drawn, whereas the game swaps them.
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        g.drawImage(texture(texture), x, y, x + width, y + height, u, v, u + width, v + height, null);
    }

    public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
        BufferedImage tinted = new RescaleOp(RenderSystem.shaderColor, new float[4], null).filter(sprite.image(), null);
        g.drawImage(tinted, x, y, width, height, null);
    }

    /**
     * Only records the lines: nothing is drawn, and font and position are ignored, unlike the
     * game.
     */
    public void m_280245_(Font font, List<FormattedCharSequence> lines, int x, int y) {
        lines.forEach(line -> text.add(line.text()));
    }
}
