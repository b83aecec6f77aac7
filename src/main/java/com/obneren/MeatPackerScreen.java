/*
 * Draws the meat packer window and its three status tubes from the numbers stored in
 * MeatPackerMenu. The background method paints the 176×166 panel texture, then centres three
 * framed 12×54 tubes: energy on the left as a banded dark-to-red gradient, progress in the middle
 * as solid green, and fluid on the right using the tank fluid's tinted still texture or a flat
 * colour. The render method repeats the same geometry to hit-test the mouse and show one tooltip
 * with absolute numbers per tube. Title text is centred horizontally when the screen is
 * initialised.
 */
package com.obneren;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidStack;

public class MeatPackerScreen extends AbstractContainerScreen<MeatPackerMenu> {
    private static final ResourceLocation BG = new ResourceLocation("obneren", "textures/gui/meat_packer.png");

    public MeatPackerScreen(MeatPackerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Panel width and height; every centring calculation below depends on these two values.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    protected void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY) {
        // Centres the panel, for example a 400-wide window gives left = (400 - 176) / 2 = 112.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        gfx.m_280218_(BG, left, top, 0, 0, this.f_97726_, this.f_97727_);

        int e = this.f_97732_.energyPercent();
        int f = this.f_97732_.fluidPercent();
        int p = this.f_97732_.progressPercent();

        // Layout constants (cluster of 3 bars)
        final int barsTopOffset = 20;
        final int barsW = 12; // width of each inner tube
        final int barsH = 54; // inner height
        final int gap = 12; // gap between tubes

        // 12*3 + 12*2 = 60, so startX is left + (176 - 60) / 2 = left + 58, and the tubes start at
        // left + 58, left + 82 and left + 106.
        int clusterW = barsW * 3 + gap * 2;
        int startX = left + (f_97726_ - clusterW) / 2;
        int baseY = top + barsTopOffset;

        int eInnerX = startX;
        int pInnerX = startX + barsW + gap;
        int fInnerX = startX + barsW * 2 + gap * 2;

        int eInnerY = baseY;
        int pInnerY = baseY;
        int fInnerY = baseY;

        // Widths and heights
        int eInnerW = barsW, pInnerW = barsW, fInnerW = barsW;
        int eInnerH = barsH, pInnerH = barsH, fInnerH = barsH;

        // Fill height is percent * 54 / 100 with integer division, so 50% gives 27 and 1% gives 0;
        // the clamp keeps values outside 0–100 inside the tube.
        int eFill = Math.max(0, Math.min(eInnerH, e * eInnerH / 100));
        int pFill = Math.max(0, Math.min(pInnerH, p * pInnerH / 100));
        int fFill = Math.max(0, Math.min(fInnerH, f * fInnerH / 100));

        // Colors/palette (use opaque ARGB)
        int frameDark = 0xFF7E7E7E;
        int frameLight = 0xFFBFBFBF; // main border
        int innerBg = 0xFFF0F0F0; // faint inner background

        // Draw frames (independent for each)
        gfx.m_280509_(eInnerX - 1, eInnerY - 1, eInnerX + eInnerW + 1, eInnerY + eInnerH + 1, frameLight);
        gfx.m_280509_(pInnerX - 1, pInnerY - 1, pInnerX + pInnerW + 1, pInnerY + pInnerH + 1, frameLight);
        gfx.m_280509_(fInnerX - 1, fInnerY - 1, fInnerX + fInnerW + 1, fInnerY + fInnerH + 1, frameLight);

        // Inner backgrounds
        gfx.m_280509_(eInnerX, eInnerY, eInnerX + eInnerW, eInnerY + eInnerH, innerBg);
        gfx.m_280509_(pInnerX, pInnerY, pInnerX + pInnerW, pInnerY + pInnerH, innerBg);
        gfx.m_280509_(fInnerX, fInnerY, fInnerX + fInnerW, fInnerY + fInnerH, innerBg);

        // Dark bottom edge of each frame
        gfx.m_280509_(eInnerX - 1, eInnerY + eInnerH, eInnerX + eInnerW + 1, eInnerY + eInnerH + 1, frameDark);
        gfx.m_280509_(pInnerX - 1, pInnerY + pInnerH, pInnerX + pInnerW + 1, pInnerY + pInnerH + 1, frameDark);
        gfx.m_280509_(fInnerX - 1, fInnerY + fInnerH, fInnerX + fInnerW + 1, fInnerY + fInnerH + 1, frameDark);
        // Fill bars
        int energyColor = 0xFFEA5D5D;
        int progressColor = 0xFF5DEA8B;
        // Fluid color comes from the contained fluid's texture and tint

        int eTop = eInnerY + (eInnerH - eFill);
        int pTop = pInnerY + (pInnerH - pFill);
        int fTop = fInnerY + (fInnerH - fFill);

        if (eFill > 0) {
            // Banded gradient from dark red at the top to the energy color at the bottom
            int stripes = Math.max(6, Math.min(12, eFill));
            int r1 = (energyColor >> 16) & 0xFF, g1 = (energyColor >> 8) & 0xFF, b1 = energyColor & 0xFF;
            int r0 = 0x40, g0 = 0x0D, b0 = 0x0D; // very dark red
            int base = eTop;
            for (int i = 0; i < stripes; i++) {
                // Band edges are spaced proportionally, and for the last band (i + 1) * eFill /
                // stripes equals eFill, so the bands always end exactly at the bottom. For
                // example, 27px in 12 bands puts the first edge at eTop + 2.
                int next = eTop + (i + 1) * eFill / stripes;
                // stripes is at least 6, so the divisor is never zero; t runs from 0 for the top
                // band to 1 for the bottom one, moving red from 0x40 up to 0xEA.
                float t = (float) i / (stripes - 1); // 0 top -> 1 bottom
                int rr = r0 + (int) ((r1 - r0) * t);
                int gg = g0 + (int) ((g1 - g0) * t);
                int bb = b0 + (int) ((b1 - b0) * t);
                int col = 0xFF000000 | (rr << 16) | (gg << 8) | bb;
                // Fills are inset 1px on both sides, so the coloured area is 10px wide inside the
                // 12px tube.
                gfx.m_280509_(eInnerX + 1, base, eInnerX + eInnerW - 1, next, col);
                base = next;
            }
        }
        if (pFill > 0)
            gfx.m_280509_(pInnerX + 1, pTop, pInnerX + pInnerW - 1, pTop + pFill, progressColor);
        if (fFill > 0) {
            // Draw the actual fluid texture
            if (this.f_97732_.blockEntity() != null) {
                // The fluid type is read from the block entity's tank directly, while the fill
                // height comes from the stored percentage.
                FluidStack fs = this.f_97732_.blockEntity().getTank().getFluid();
                if (!fs.isEmpty()) {
                    IClientFluidTypeExtensions ext = IClientFluidTypeExtensions
                            .of(fs.getFluid());
                    ResourceLocation still = ext.getStillTexture();
                    if (still != null) {
                        // The still texture is looked up as a sprite in the atlas named by
                        // InventoryMenu.f_39692_.
                        TextureAtlasSprite sprite = Minecraft
                                .m_91087_()
                                .m_91258_(InventoryMenu.f_39692_)
                                .apply(still);
                        int tint = ext.getTintColor(fs);
                        // Splits the ARGB tint into 0–1 channels; the tint's alpha is ignored and
                        // drawing is forced opaque.
                        float r = ((tint >> 16) & 0xFF) / 255f;
                        float g = ((tint >> 8) & 0xFF) / 255f;
                        float b = (tint & 0xFF) / 255f;
                        RenderSystem.setShaderColor(r, g, b, 1f);
                        gfx.m_280159_(fInnerX + 1, fTop, 0, fInnerW - 2, fFill, sprite);
                        // Resets the shader colour to white so the tint does not carry over into
                        // later drawing.
                        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
                    } else {
                        // fallback
                        int fluidColor = 0xFF8E5B5B;
                        gfx.m_280509_(fInnerX + 1, fTop, fInnerX + fInnerW - 1, fTop + fFill, fluidColor);
                    }
                } else {
                    int fluidColor = 0xFF8E5B5B;
                    gfx.m_280509_(fInnerX + 1, fTop, fInnerX + fInnerW - 1, fTop + fFill, fluidColor);
                }
            }
        }

        // Fluid ticks
        int tickColor = 0xFF5A5A5A;
        // Tick marks at 6, 14, 22, 30, 38 and 46 pixels below the tube's top, since the loop stops
        // before 52.
        for (int y = fInnerY + 6; y < fInnerY + fInnerH - 2; y += 8) {
            gfx.m_280509_(fInnerX + 2, y, fInnerX + 6, y + 1, tickColor);
            // Each tick is 4px long, from 2 to 6 px in from the left edge and from 6 to 2 px in
            // from the right edge, leaving the centre clear.
            gfx.m_280509_(fInnerX + fInnerW - 6, y, fInnerX + fInnerW - 2, y + 1, tickColor);
        }
    }

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // Draw default background and widgets first
        this.m_280273_(gfx);
        super.m_88315_(gfx, mouseX, mouseY, partialTick);

        // Mirror background panel geometry for tooltip hit-testing
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        final int barsTopOffset = 20;
        final int barsW = 12;
        final int barsH = 54;
        final int gap = 12;
        int clusterW = barsW * 3 + gap * 2;
        int startX = left + (f_97726_ - clusterW) / 2;
        int baseY = top + barsTopOffset;
        int eX = startX, pX = startX + barsW + gap, fX = startX + barsW * 2 + gap * 2;

        // The hit box includes the 1px frame and uses inclusive bounds, so it spans eX - 1 to eX +
        // 13 horizontally.
        if (mouseX >= eX - 1 && mouseX <= eX + barsW + 1 && mouseY >= baseY - 1 && mouseY <= baseY + barsH + 1) {
            List<FormattedCharSequence> lines = new ArrayList<>();
            lines.add(Component.m_237113_("Energy").m_7532_());
            lines.add(
                    Component.m_237113_(this.f_97732_.energyStored() + "/" + this.f_97732_.energyMax() + " FE").m_7532_());
            gfx.m_280245_(this.f_96547_, lines, mouseX, mouseY);
            // Returning after a tooltip means only one is shown, and m_280072_ at the end is
            // skipped while a tube is hovered.
            return;
        }
        if (mouseX >= pX - 1 && mouseX <= pX + barsW + 1 && mouseY >= baseY - 1 && mouseY <= baseY + barsH + 1) {
            List<FormattedCharSequence> lines = new ArrayList<>();
            lines.add(Component.m_237113_("Progress").m_7532_());
            // The progress tooltip shows only the percentage; the tick counts are not displayed.
            lines.add(Component.m_237113_(this.f_97732_.progressPercent() + "%").m_7532_());
            gfx.m_280245_(this.f_96547_, lines, mouseX, mouseY);
            return;
        }
        if (mouseX >= fX - 1 && mouseX <= fX + barsW + 1 && mouseY >= baseY - 1 && mouseY <= baseY + barsH + 1) {
            List<FormattedCharSequence> lines = new ArrayList<>();
            lines.add(Component.m_237113_("Liquid Meat").m_7532_());
            lines.add(Component
                    .m_237113_(this.f_97732_.fluidAmount() + "/" + this.f_97732_.fluidCapacity() + " mB")
                    .m_7532_());
            gfx.m_280245_(this.f_96547_, lines, mouseX, mouseY);
            return;
        }
        this.m_280072_(gfx, mouseX, mouseY);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the title, for example a 60-pixel-wide title sits at (176 - 60) / 2 = 58.
        this.f_97728_ = (this.f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
        this.f_97729_ = 6;
    }
}
