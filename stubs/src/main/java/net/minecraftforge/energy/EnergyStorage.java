// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.energy;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.Tag;

public class EnergyStorage {
    protected int energy;
    protected final int capacity, maxReceive, maxExtract;

    public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    /**
     * Forge's EnergyStorage returns 0 when this.maxReceive (or maxExtract, in extractEnergy) is
     * not positive; this stub has no such check.
     */
    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += received;
        return received;
    }

    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate) energy -= extracted;
        return extracted;
    }

    public int getEnergyStored() {
        return energy;
    }

    public int getMaxEnergyStored() {
        return capacity;
    }

    public Tag serializeNBT() {
        return new IntTag(energy);
    }

    public void deserializeNBT(Tag tag) {
        if (!(tag instanceof IntTag t)) throw new IllegalArgumentException("Can not deserialize to an instance that isn't the default implementation");
        energy = t.value();
    }
}
