/*
 * Runs the packer in the server level tick by tick and checks its cycle: a 20-tick wait, then 50
 * ticks at 10 FE each, after which 100 mB becomes an ingot (meat) or a nugget (pink slime). The
 * next tick pushes that item into the adjacent chest. Also covers short energy or fluid, water, a
 * blocked output and capabilities after removal.
 */
package com.obneren;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.Test;

class PackingTest {
    @Test
    void packsMeatIntoAnIngotAndPushesItIntoTheChest() throws Exception {
        World w = new World().feed(World.MEAT, 1000, 1000);
        w.server.setBlock(w.pos.m_121945_(Direction.EAST), new ChestBlock().state);
        ChestBlock.Entity chest = (ChestBlock.Entity) w.server.m_7702_(w.pos.m_121945_(Direction.EAST));

        // Tick 22 is the second working tick, and each working tick costs 10 FE.
        w.tick(22);
        assertEquals(-10, w.be().getEnergyDelta());
        // Tick 70 ends the cycle: 50 working ticks at 10 FE spend 500 of the 1000 FE and drain 100
        // mB.
        w.tick(48);
        assertSame(ExampleMod.MEAT_INGOT.get(), w.be().getInv().m_8020_(0).item);
        assertEquals(900, w.be().getTank().getFluidAmount());
        assertEquals(500, w.be().getEnergy().getEnergyStored());

        // On tick 71 the ingot moves into the chest and the 100 mB drain shows up as the fluid
        // delta.
        w.tick(1);
        assertEquals(-100, w.be().getFluidDelta());
        assertTrue(w.be().getInv().m_8020_(0).m_41619_());
        assertEquals("[1 Meat Ingot]", chest.inv.toString());
    }

    @Test
    void waitsTwentyTicksAndNeedsFiftyEnergy() throws Exception {
        World w = new World().feed(World.MEAT, 1000, 1000).tick(20);
        assertEquals(1000, w.be().getEnergy().getEnergyStored());
        assertEquals(990, w.tick(1).be().getEnergy().getEnergyStored());

        World low = new World().feed(World.MEAT, 1000, 49).tick(100);
        assertEquals(49, low.be().getEnergy().getEnergyStored());
        assertEquals(0, low.be().getProgress());
    }

    @Test
    void lessThanAHundredMilliBucketsMakesNothing() throws Exception {
        World w = new World().feed(World.MEAT, 99, 1000).tick(100);
        assertTrue(w.be().getInv().m_8020_(0).m_41619_());
        assertEquals(99, w.be().getTank().getFluidAmount());
    }

    @Test
    void packsOnlyMeatAndPinkSlimeThisGivingANugget() throws Exception {
        // Water goes into the tank but is never packed, so nothing is spent or drained.
        World water = new World().feed(World.WATER, 1000, 1000).tick(100);
        assertEquals(1000, water.be().getEnergy().getEnergyStored());
        assertEquals(1000, water.be().getTank().getFluidAmount());

        World slime = new World().feed(World.PINK_SLIME, 1000, 1000).tick(70);
        assertSame(ExampleMod.MEAT_NUGGET.get(), slime.be().getInv().m_8020_(0).item);
    }

    @Test
    void aFinishedItemWithNowhereToGoHoldsProductionBack() throws Exception {
        // With no chest, the ingot stays in the slot and no second cycle starts, so after 150
        // ticks only 500 of the 2000 FE are spent.
        World w = new World().feed(World.MEAT, 1000, 2000).tick(150);
        assertEquals("1 Meat Ingot", w.be().getInv().m_8020_(0).toString());
        assertEquals(900, w.be().getTank().getFluidAmount());
        assertEquals(1500, w.be().getEnergy().getEnergyStored());
    }

    @Test
    void onlyTheServerTicksAndCapabilitiesGoWithTheBlock() throws Exception {
        World w = new World();
        MeatPackerBlockEntity be = w.be();
        assertNull(((MeatPackerBlock) ExampleMod.MEAT_PACKER.get()).m_142354_(w.client, be.m_58900_(), ExampleMod.MEAT_PACKER_BE.get()));
        assertTrue(be.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).isPresent());

        // Removing the block must end all three capabilities, even through the entity reference
        // taken before removal.
        w.server.setBlock(w.pos, null);
        assertFalse(be.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).isPresent());
        assertFalse(be.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.DOWN).isPresent());
        assertFalse(be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN).isPresent());
    }
}
