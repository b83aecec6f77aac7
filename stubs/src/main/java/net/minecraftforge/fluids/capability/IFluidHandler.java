// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

public interface IFluidHandler {
    enum FluidAction { EXECUTE }

    int fill(FluidStack resource, FluidAction action);
}
