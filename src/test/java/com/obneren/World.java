/*
 * Builds the fixture the tests share: paired client and server levels, a server player, and a
 * packer at 0,64,0 in the server level after the mod is loaded. The three fluids are registered
 * once, when the class loads. feed and tick return the same World, so setups chain, as in new
 * World().feed(MEAT, 1000, 1000).tick(70).
 */
package com.obneren;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** The mod loaded in the stand-in host, with a meat packer placed in a server level and its client level. */
class World {
    static final int MEAT_TINT = 0xFFB04A4A;
    static final Fluid MEAT = fluid("industrialforegoing:meat", new ResourceLocation("industrialforegoing:block/fluids/meat_still"), MEAT_TINT);
    static final Fluid PINK_SLIME = fluid("industrialforegoing:pink_slime", new ResourceLocation("industrialforegoing:block/fluids/pink_slime_still"), 0xFFF08FC0);
    static final Fluid WATER = fluid("minecraft:water", null, 0);

    /**
     * The server level is built with the client level, and the tests expect the client packer at
     * pos to follow the server one.
     */
    final Level client = new Level(true, null), server = new Level(false, client);
    final ServerPlayer player = new ServerPlayer(server);
    final BlockPos pos = new BlockPos(0, 64, 0);

    World() throws Exception {
        ModLoader.load("com.obneren.ExampleMod");
        // Minecraft's instance is a single shared object, so each new World replaces its client
        // player.
        Minecraft.m_91087_().player = new Player(client);
        server.setBlock(pos, ExampleMod.MEAT_PACKER.get().state);
    }

    private static Fluid fluid(String id, ResourceLocation still, int tint) {
        Fluid fluid = new Fluid(still, tint);
        ForgeRegistries.FLUIDS.put(new ResourceLocation(id), fluid);
        return fluid;
    }

    MeatPackerBlockEntity be() {
        return (MeatPackerBlockEntity) server.m_7702_(pos);
    }

    // Pipes fluid and energy in through the capabilities, at most 1,000 FE a call
    World feed(Fluid fluid, int mb, int fe) {
        // Fluid goes in with one fill through the top face; the accepted amount is not checked, so
        // a refused fill goes unnoticed.
        be().getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).orElse(null).fill(new FluidStack(fluid, mb), IFluidHandler.FluidAction.EXECUTE);
        // Energy goes in through the north face in slices: fe 2500 makes calls of 1000, 1000 and
        // 500, and any part a call refuses is not retried.
        for (; fe > 0; fe -= 1000) be().getCapability(ForgeCapabilities.ENERGY, Direction.NORTH).orElse(null).receiveEnergy(Math.min(fe, 1000), false);
        return this;
    }

    World tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
        return this;
    }
}
