/*
 * Opens the packer's menu by using the block as a server player. It then checks that the client
 * menu mirrors the server entity's readings, that shift-click moves stacks between main inventory
 * and hotbar, and that the screen draws its gauges, title and tooltips.
 */
package com.obneren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class MenuTest {
    static World open(World w) {
        BlockState state = ExampleMod.MEAT_PACKER.get().state;
        assertEquals(InteractionResult.CONSUME, state.block().m_6227_(state, w.server, w.pos, w.player, InteractionHand.MAIN_HAND, new BlockHitResult()));
        return w.tick(1);
    }

    @Test
    void usingThePackerOpensAMenuThatFollowsIt() throws Exception {
        World w = open(new World().feed(World.MEAT, 2000, 1000).tick(30));
        assertInstanceOf(MeatPackerScreen.class, Minecraft.m_91087_().screen);
        MeatPackerMenu menu = (MeatPackerMenu) w.player.remote;
        MeatPackerBlockEntity be = w.be();
        assertSame(w.client.m_7702_(w.pos), menu.blockEntity());
        // After 31 ticks (30 plus the one in open) the packer is 11 ticks past its 20-tick wait:
        // 11 of 50 is 22% at 10 FE a tick. No fluid is drained until the cycle ends.
        assertEquals(List.of(be.getEnergyPercent(), be.getEnergy().getEnergyStored(), 100_000, be.getFluidPercent(), 2000, 8000, 22, 11, 50, -10, 0),
                List.of(menu.energyPercent(), menu.energyStored(), menu.energyMax(), menu.fluidPercent(), menu.fluidAmount(), menu.fluidCapacity(),
                        menu.progressPercent(), menu.progressTicks(), menu.progressMax(), menu.energyDelta(), menu.fluidDelta()));
    }

    @Test
    void shiftClickMovesBetweenMainInventoryAndHotbar() throws Exception {
        World w = open(new World());
        Inventory inv = w.player.inventory;
        inv.m_6836_(9, new ItemStack(ExampleMod.MEAT_INGOT.get(), 5));
        // Menu slot 0 shows inventory slot 9, the first main slot, so its stack goes to the
        // hotbar; menu slot 27 shows inventory 0 and sends the stack back.
        assertEquals(5, w.player.menu.m_7648_(w.player, 0).m_41613_());
        assertEquals("5 Meat Ingot", inv.m_8020_(0).toString());
        assertTrue(inv.m_8020_(9).m_41619_());

        w.player.menu.m_7648_(w.player, 27);
        assertEquals("5 Meat Ingot", inv.m_8020_(9).toString());
        assertTrue(inv.m_8020_(0).m_41619_());
    }

    @Test
    void theScreenDrawsGaugesAndTooltips() throws Exception {
        // Only the tick in open runs, which is inside the 20-tick wait, so the fed amounts and
        // zero progress stay as they are.
        open(new World().feed(World.MEAT, 4000, 50_000));
        GuiGraphics gfx = render(0);
        // Half the energy fills 27 of the energy tube's 54 pixels (x 130 to 141, y 57 to 110)
        int filled = 0;
        for (int y = 57; y < 111; y++) if (gfx.image.getRGB(135, y) != 0xFFF0F0F0) filled++;
        assertEquals(27, filled);
        assertEquals(World.MEAT_TINT, gfx.image.getRGB(185, 110));
        // Mouse x 0 hovers no gauge, so only the title is logged. 127,43 is the menu corner 72,37
        // plus 55,6, where 55 is (176 - 66) / 2 for the 11-character title at 6 pixels a
        // character.
        assertEquals(List.of("Meat Packer @ 127,43"), gfx.text);

        assertEquals(List.of("Energy", "50000/100000 FE"), render(136).text.subList(1, 3));
        assertEquals(List.of("Progress", "0%"), render(160).text.subList(1, 3));
        assertEquals(List.of("Liquid Meat", "4000/8000 mB"), render(184).text.subList(1, 3));
    }

    private static GuiGraphics render(int mouseX) {
        GuiGraphics gfx = new GuiGraphics(320, 240);
        Minecraft.m_91087_().screen.m_88315_(gfx, mouseX, 84, 0f);
        return gfx;
    }
}
