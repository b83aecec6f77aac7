/*
 * Runs a one-slot machine that turns fluid and energy into food items and pushes them into
 * neighbouring inventories. serverTick spends 10 energy per step while slot 0 is empty and the
 * tank holds at least 100 of one of two accepted fluids. After 50 steps it drains 100 and places
 * an ingot or a nugget; while the slot is filled it tries to hand the item to an adjacent handler
 * instead. The energy, tank and slot are exposed as Forge capabilities from onLoad until removal
 * or unload, are saved under fixed keys, and are sent to clients through the update tag.
 */
package com.obneren;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.LoggerFactory;

public class MeatPackerBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * Holds up to 100_000, taking at most 1_000 in and 1_000 out per call; the overrides flag a
     * change only on non-simulated calls that moved energy, and only when f_58857_ is set and its
     * f_46443_ flag is false.
     */
    private final EnergyStorage energy = new EnergyStorage(100_000, 1_000, 1_000) {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            int r = super.receiveEnergy(maxReceive, simulate);
            if (!simulate && r > 0 && f_58857_ != null && !f_58857_.f_46443_) m_6596_();
            if (!simulate && r > 0 && f_58857_ != null && !f_58857_.f_46443_)
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            return r;
        }
        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            int e = super.extractEnergy(maxExtract, simulate);
            if (!simulate && e > 0 && f_58857_ != null && !f_58857_.f_46443_) m_6596_();
            if (!simulate && e > 0 && f_58857_ != null && !f_58857_.f_46443_)
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            return e;
        }
    };

    /**
     * Accepts any fluid up to 8_000; only serverTick checks the fluid type, and a tank holding any
     * other fluid makes it return before doing work.
     */
    private final FluidTank tank = new FluidTank(8_000) {
        @Override protected void onContentsChanged() {
            if (f_58857_ != null && !f_58857_.f_46443_) {
                m_6596_();
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        }
    };

    /**
     * Slot 0 is the only slot and also serves as the output; serverTick produces only while it is
     * empty.
     */
    private final SimpleContainer inv = new SimpleContainer(1);

    /**
     * These stay empty until reviveCaps runs in onLoad, so getCapability hands out nothing before
     * the entity loads.
     */
    private LazyOptional<EnergyStorage> energyCap = LazyOptional.empty();
    private LazyOptional<FluidTank> fluidCap = LazyOptional.empty();
    private LazyOptional<IItemHandler> itemCap = LazyOptional.empty();

    /**
     * -1 means there is no previous reading, so the first measured tick reports a delta of 0
     * instead of the whole stored amount.
     */
    private int lastEnergy = -1;
    private int lastFluid = -1;
    private int energyDeltaTick = 0;
    private int fluidDeltaTick = 0;

    // Ticks to wait after loading before processing starts
    private int warmup = 0;

    /**
     * Counts paid steps; when it reaches maxProgress (50), one item is made. Only progress is
     * saved, and maxProgress never changes.
     */
    private int progress = 0;
    private int maxProgress = 50;

    public MeatPackerBlockEntity(BlockPos pos, BlockState state) {
        super(ExampleMod.MEAT_PACKER_BE.get(), pos, state);
    }

    @Override public Component m_5446_() {
        return Component.m_237115_("block.obneren.meat_packer");
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player) {
        return new MeatPackerMenu(id, playerInv, this);
    }

    public void serverTick() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        if (!f_58857_.m_46805_(f_58858_)) return;

        // warmup is not saved and onLoad resets it, so after every load the first 20 calls only
        // count up.
        if (warmup < 20) {
            warmup++;
            return;
        }

        boolean changed = false;

        try {
            int curEnergy = energy.getEnergyStored();
            int curFluid = tank.getFluidAmount();

            // The delta is the change since the previous reading: last 1_000 and now 990 gives
            // -10. The last values change only when a reading moved, so an unchanged reading still
            // yields 0.
            energyDeltaTick = lastEnergy < 0 ? 0 : (curEnergy - lastEnergy);
            fluidDeltaTick = lastFluid < 0 ? 0 : (curFluid - lastFluid);

            if (curEnergy != lastEnergy || curFluid != lastFluid) {
                lastEnergy = curEnergy;
                lastFluid = curFluid;
                changed = true;
            }

            // The 50 threshold is checked before the fluid, although one step costs 10; any
            // changed readings are still flushed before returning.
            if (energy.getEnergyStored() < 50) {
                if (changed) {
                    m_6596_();
                    f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
                }
                return;
            }

            FluidStack fluid = tank.getFluid();
            if (fluid.isEmpty()) {
                if (changed) {
                    m_6596_();
                    f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
                }
                return;
            }

            // Only the industrialforegoing meat and pink_slime fluids are accepted, compared by
            // registry key; pink slime yields nuggets and meat yields ingots.
            final ResourceLocation MEAT = new ResourceLocation("industrialforegoing", "meat");
            final ResourceLocation PINK = new ResourceLocation("industrialforegoing", "pink_slime");

            var fid = ForgeRegistries.FLUIDS.getKey(fluid.getFluid());
            if (fid == null) return;

            boolean isMeat = Objects.equals(fid, MEAT);
            boolean isPink = Objects.equals(fid, PINK);

            if (!isMeat && !isPink) return;

            if (inv.m_8020_(0).m_41619_()) {
                // Each item costs 100 fluid and 50 × 10 = 500 energy, so a full 8_000 tank gives
                // 80 items and a full 100_000 buffer pays for 200.
                if (fluid.getAmount() >= 100) {
                    final int perTickEnergy = 10;

                    // Simulating first means progress advances only when the whole 10 can be
                    // taken, so a partial extraction never spends energy without a step.
                    if (energy.extractEnergy(perTickEnergy, true) >= perTickEnergy) {
                        energy.extractEnergy(perTickEnergy, false);
                        progress++;
                        changed = true;
                    }

                    // The fluid is drained only here, when the item is made, not spread over the
                    // 50 steps.
                    if (progress >= maxProgress) {
                        tank.drain(100, IFluidHandler.FluidAction.EXECUTE);
                        inv.m_6836_(0, new ItemStack(isPink ? ExampleMod.MEAT_NUGGET.get() : ExampleMod.MEAT_INGOT.get()));
                        progress = 0;
                        changed = true;
                    }
                } else if (progress != 0) {
                    progress = 0;
                    changed = true;
                }
            } else {
                // Push the finished item into the first adjacent inventory that accepts any of it
                for (Direction d : Direction.values()) {
                    // Directions are tried in Direction.values() order, and the break below stops
                    // at the first neighbour that took anything.
                    BlockPos adjPos = f_58858_.m_121945_(d);
                    if (!f_58857_.m_46805_(adjPos)) continue;

                    BlockEntity adj = f_58857_.m_7702_(adjPos);
                    if (adj == null) continue;

                    // The neighbour is asked for its handler on the side given by d.m_122424_().
                    var opt = adj.getCapability(ForgeCapabilities.ITEM_HANDLER, d.m_122424_());
                    if (!opt.isPresent()) continue;

                    IItemHandler handler = opt.orElse(null);
                    ItemStack stack = inv.m_8020_(0);
                    if (stack.m_41619_()) continue;

                    ItemStack remaining = stack;
                    // Each insertItem call inserts for real and feeds one slot with whatever the
                    // previous slot left over.
                    for (int i = 0; i < handler.getSlots(); i++) {
                        remaining = handler.insertItem(i, remaining, false);
                        if (remaining.m_41619_()) break;
                    }

                    // If the remainder's m_41613_ matches the original's, this neighbour took
                    // nothing and the next direction is tried; otherwise slot 0 is replaced with
                    // the remainder.
                    if (remaining.m_41613_() != stack.m_41613_()) {
                        inv.m_6836_(0, remaining);
                        changed = true;
                        break;
                    }
                }
            }

            // The m_6596_ and m_7260_ calls run at most once per tick, after every state change
            // has been made.
            if (changed) {
                m_6596_();
                f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
            }
        } catch (Exception e) {
            // An exception is logged with the position and ends this tick; any change made before
            // it stays in memory.
            LoggerFactory.getLogger(MeatPackerBlockEntity.class).error("Meat packer at {} failed to tick", f_58858_, e);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Reads the keys that m_183515_ writes; the items pass through a list sized to inv and are
        // then copied in slot by slot.
        energy.deserializeNBT(tag.m_128423_("Energy"));
        tank.readFromNBT(tag.m_128469_("Tank"));
        progress = tag.m_128451_("Progress");
        NonNullList<ItemStack> list = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, list);
        for (int i = 0; i < list.size(); i++) inv.m_6836_(i, list.get(i));
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        tag.m_128365_("Energy", energy.serializeNBT());
        CompoundTag t = new CompoundTag();
        tank.writeToNBT(t);
        tag.m_128365_("Tank", t);
        tag.m_128405_("Progress", progress);
        NonNullList<ItemStack> list = NonNullList.m_122780_(inv.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) list.set(i, inv.m_8020_(i));
        ContainerHelper.m_18973_(tag, list);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // The fields start as LazyOptional.empty(); invalidating them tells holders of these
        // optionals that the handlers are gone.
        if (energyCap != null) energyCap.invalidate();
        if (fluidCap != null) fluidCap.invalidate();
        if (itemCap != null) itemCap.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // Each call makes fresh optionals, so ones invalidated by an earlier removal or unload are
        // never reused.
        energyCap = LazyOptional.of(() -> energy);
        fluidCap = LazyOptional.of(() -> tank);
        itemCap = LazyOptional.of(() -> new InvWrapper(inv));
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Calling reviveCaps here makes the capabilities available as soon as the entity loads,
        // and resetting warmup restarts the 20-tick delay.
        reviveCaps();
        warmup = 0;
    }

    @Override
    public void m_7651_() {
        super.m_7651_();
        invalidateCaps();
    }

    @Override
    public void onChunkUnloaded() {
        super.onChunkUnloaded();
        invalidateCaps();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        if (cap == ForgeCapabilities.FLUID_HANDLER) return fluidCap.cast();
        if (cap == ForgeCapabilities.ITEM_HANDLER) return itemCap.cast();
        return super.getCapability(cap, side);
    }

    public SimpleContainer getInv() { return inv; }
    public EnergyStorage getEnergy() { return energy; }
    public FluidTank getTank() { return tank; }

    /**
     * The multiplication is done in long so that stored × 100 cannot overflow int; 25_000 of
     * 100_000 gives 25. Zero or negative capacity gives 0, and the result is capped at 100.
     */
    public int getEnergyPercent() {
        int max = energy.getMaxEnergyStored();
        if (max <= 0) return 0;
        return Math.min(100, (int) (energy.getEnergyStored() * 100L / max));
    }

    /**
     * Uses the same calculation for fluid: 2_000 of 8_000 gives 25.
     */
    public int getFluidPercent() {
        int cap = tank.getCapacity();
        if (cap <= 0) return 0;
        return Math.min(100, (int) (tank.getFluidAmount() * 100L / cap));
    }

    /**
     * With maxProgress at 50, a progress of 20 gives 40.
     */
    public int getProgressPercent() {
        if (maxProgress <= 0) return 0;
        return Math.min(100, (int) (progress * 100L / maxProgress));
    }

    public int getProgress() { return progress; }

    /**
     * These are updated only by serverTick after warmup and are kept in neither the saved tag nor
     * the update tag.
     */
    public int getEnergyDelta() { return energyDeltaTick; }
    public int getFluidDelta() { return fluidDeltaTick; }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Energy", energy.serializeNBT());
        CompoundTag t = new CompoundTag();
        tank.writeToNBT(t);
        tag.m_128365_("Tank", t);
        tag.m_128405_("Progress", progress);
        return tag;
    }
}
