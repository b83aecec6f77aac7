// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;

/** Holds one fluid up to its capacity; every executed change calls onContentsChanged. */
public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;
    protected final int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid.getAmount();
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // No validity check, and the action is ignored since this enum has only EXECUTE; the
        // game's fill also consults isFluidValid.
        if (resource.isEmpty() || !fluid.isEmpty() && fluid.getFluid() != resource.getFluid()) return 0;
        int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
        if (filled > 0) {
            fluid = new FluidStack(resource.getFluid(), fluid.getAmount() + filled);
            onContentsChanged();
        }
        return filled;
    }

    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(fluid.getAmount(), maxDrain);
        FluidStack out = new FluidStack(fluid.getFluid(), drained);
        if (drained > 0) {
            fluid = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
            onContentsChanged();
        }
        return out;
    }

    protected void onContentsChanged() {
    }

    public FluidTank readFromNBT(CompoundTag nbt) {
        String id = nbt.get("FluidName") instanceof StringTag s ? s.value() : "minecraft:empty";
        fluid = new FluidStack(ForgeRegistries.FLUIDS.get(new ResourceLocation(id)), nbt.m_128451_("Amount"));
        return this;
    }

    public CompoundTag writeToNBT(CompoundTag nbt) {
        // Writes nothing for an empty tank; the game still writes the name and amount.
        if (fluid.isEmpty()) return nbt;
        nbt.put("FluidName", new StringTag(ForgeRegistries.FLUIDS.getKey(fluid.getFluid()).toString()));
        nbt.m_128405_("Amount", fluid.getAmount());
        return nbt;
    }
}
