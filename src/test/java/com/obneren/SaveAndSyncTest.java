/*
 * Checks that a packer's save tag restores energy, fluid, progress and its item into a fresh
 * entity. It also checks that the client copy follows the server's energy, fluid and progress but
 * never receives the output item.
 */
package com.obneren;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class SaveAndSyncTest {
    @Test
    void aSavedPackerLoadsBackWhole() throws Exception {
        // 30 ticks are 20 waiting and 10 working at 10 FE, giving 900 FE and progress 10; the
        // fluid stays at 1000 mB until a cycle ends.
        World w = new World().feed(World.MEAT, 1000, 1000).tick(30);
        w.be().getInv().m_6836_(0, new ItemStack(ExampleMod.MEAT_INGOT.get()));
        CompoundTag tag = w.be().save();

        MeatPackerBlockEntity loaded = new World().be();
        loaded.m_142466_(tag);
        assertEquals(900, loaded.getEnergy().getEnergyStored());
        assertSame(World.MEAT, loaded.getTank().getFluid().getFluid());
        assertEquals(1000, loaded.getTank().getFluidAmount());
        assertEquals(10, loaded.getProgress());
        assertEquals("1 Meat Ingot", loaded.getInv().m_8020_(0).toString());
    }

    @Test
    void theClientFollowsTheServerButGetsNoItem() throws Exception {
        World w = new World().feed(World.MEAT, 1000, 1000).tick(60);
        MeatPackerBlockEntity client = (MeatPackerBlockEntity) w.client.m_7702_(w.pos);
        assertEquals(w.be().getEnergy().getEnergyStored(), client.getEnergy().getEnergyStored());
        assertSame(World.MEAT, client.getTank().getFluid().getFluid());
        assertEquals(w.be().getTank().getFluidAmount(), client.getTank().getFluidAmount());
        assertEquals(40, client.getProgress());

        // Tick 71 is past the cycle's end at tick 70, so the server holds the ingot while the
        // client sees only the drained tank.
        w.tick(11);
        assertFalse(w.be().getInv().m_8020_(0).m_41619_());
        assertTrue(client.getInv().m_8020_(0).m_41619_());
        assertEquals(900, client.getTank().getFluidAmount());
    }
}
