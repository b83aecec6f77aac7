// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandler;

public class ForgeCapabilities {
    /**
     * The game's type is the energy interface IEnergyStorage.
     */
    public static final Capability<EnergyStorage> ENERGY = new Capability<>();
    public static final Capability<IFluidHandler> FLUID_HANDLER = new Capability<>();
    public static final Capability<IItemHandler> ITEM_HANDLER = new Capability<>();
}
