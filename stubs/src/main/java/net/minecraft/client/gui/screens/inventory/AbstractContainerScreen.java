// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected final Component f_96539_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    protected int f_97726_ = 176, f_97727_ = 166, f_97728_ = 8, f_97729_ = 6, f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inv, Component title) {
        f_97732_ = menu;
        f_96539_ = title;
    }

    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = new Font();
        m_7856_();
    }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics gfx, float partialTick, int mouseX, int mouseY);

    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        // Only draws the background and logs the title with its position; the game also draws
        // slots, labels and tooltips.
        m_7286_(gfx, partialTick, mouseX, mouseY);
        gfx.text.add(f_96539_ + " @ " + (f_97735_ + f_97728_) + "," + (f_97736_ + f_97729_));
    }

    public void m_280273_(GuiGraphics gfx) {
        gfx.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    protected void m_280072_(GuiGraphics gfx, int mouseX, int mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            int x = mouseX - f_97735_ - slot.x, y = mouseY - f_97736_ - slot.y;
            if (slot.m_6657_() && x >= 0 && x < 16 && y >= 0 && y < 16) gfx.text.add(slot.m_7993_().toString());
        }
    }
}
