/*
 * Provides the container menu for a meat packer block entity: 36 player inventory slots, plus
 * integer values that are copied from the block entity into private fields for MeatPackerScreen to
 * read. Each constructor builds the same layout. One is given a packed position in a buffer and
 * looks the block entity up in the player's level. The other receives the block entity directly.
 * The values are registered through one ContainerData and a series of DataSlots: each reads a
 * number from the block entity and stores a received number into one field. Shift-clicking only
 * swaps stacks between the main inventory and the hotbar.
 */
package com.obneren;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class MeatPackerMenu extends AbstractContainerMenu {
    /**
     * Can be null when the position read in the buffer constructor holds no block entity; the
     * DataSlots then report 0 instead of touching it.
     */
    private final MeatPackerBlockEntity be;
    private final ContainerData data;

    /**
     * Receiving copies of the synced numbers, written only by the storing overrides below; they
     * stay 0 until a value has been stored.
     */
    private int ePct = 0, fPct = 0, pPct = 0;
    private int eStored = 0, eMax = 0;
    private int fAmount = 0, fCap = 0;
    private int prog = 0, pMax = 0;
    private int eDelta = 0, fDelta = 0;

    public MeatPackerMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        super(ExampleMod.MEAT_PACKER_MENU.get(), id);
        // Reads a block position from the buffer, so whoever opens this menu must have written
        // that position first and in this order.
        BlockPos pos = buf.m_130135_();
        Level level = playerInv.f_35978_.m_9236_();
        this.be = (MeatPackerBlockEntity) level.m_7702_(pos);

        // Percentages for energy, fluid and progress
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int i) {
                // Index 0 maps to energy and 1 to fluid; every other index, including 2, falls
                // through to progress.
                return i == 0 ? MeatPackerMenu.this.be.getEnergyPercent()
                        : i == 1 ? MeatPackerMenu.this.be.getFluidPercent() : MeatPackerMenu.this.be.getProgressPercent();
            }

            @Override
            public void m_8050_(int i, int v) {
                // Uses the same index mapping as the reading override above, so index 1 always
                // ends up in fPct.
                if (i == 0)
                    MeatPackerMenu.this.ePct = v;
                else if (i == 1)
                    MeatPackerMenu.this.fPct = v;
                else
                    MeatPackerMenu.this.pPct = v;
            }

            @Override
            public int m_6499_() {
                // Returns 3, matching the three indices the two overrides above distinguish.
                return 3;
            }
        };

        // Player inventory slots
        for (int y = 0; y < 3; ++y)
            for (int x = 0; x < 9; ++x)
                m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        // Player slots are added before anything else, so menu slots 0–26 hold inventory indices
        // 9–35 and menu slots 27–35 hold hotbar indices 0–8; the shift-click ranges below depend
        // on this order. For example, y = 1, x = 2 gives inventory index 20 drawn at (44, 102).
        for (int x = 0; x < 9; ++x)
            m_38897_(new Slot(playerInv, x, 8 + x * 18, 142));

        // Registers the three-value holder; ePct, fPct and pPct are also fed by the first three
        // DataSlots that follow.
        m_38884_(this.data);

        // Synced values
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getEnergyPercent();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.ePct = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getFluidPercent();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fPct = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getProgressPercent();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.pPct = v;
            }
        });
        // Absolute energy
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getEnergy().getEnergyStored();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.eStored = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getEnergy().getMaxEnergyStored();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.eMax = v;
            }
        });
        // Fluid amounts
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getTank().getFluidAmount();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fAmount = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getTank().getCapacity();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fCap = v;
            }
        });
        // Progress details
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getProgress();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.prog = v;
            }
        });
        // Always reports the constant 50 and never touches be, so pMax ends up 50 even when the
        // block entity is missing.
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return 50;
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.pMax = v;
            }
        });
        // Throughput
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getEnergyDelta();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.eDelta = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return MeatPackerMenu.this.be == null ? 0 : MeatPackerMenu.this.be.getFluidDelta();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fDelta = v;
            }
        });
    }

    // Constructor for a known block entity
    public MeatPackerMenu(int id, Inventory playerInv, MeatPackerBlockEntity be) {
        // Same slots and the same value order as the buffer constructor, but be is the passed
        // instance instead of a lookup result.
        super(ExampleMod.MEAT_PACKER_MENU.get(), id);
        this.be = be;
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int i) {
                // Captures the constructor parameter be directly, with the same 0/1/other index
                // mapping as in the first constructor.
                return i == 0 ? be.getEnergyPercent() : i == 1 ? be.getFluidPercent() : be.getProgressPercent();
            }

            @Override
            public void m_8050_(int i, int v) {
                if (i == 0)
                    ePct = v;
                else if (i == 1)
                    fPct = v;
                else
                    pPct = v;
            }

            @Override
            public int m_6499_() {
                return 3;
            }
        };
        // Player inventory slots
        for (int y = 0; y < 3; ++y)
            for (int x = 0; x < 9; ++x)
                m_38897_(new Slot(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        for (int x = 0; x < 9; ++x)
            m_38897_(new Slot(playerInv, x, 8 + x * 18, 142));
        m_38884_(this.data);
        // Synced values
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                // Like the first constructor, this returns 0 whenever be is null.
                return be == null ? 0 : be.getEnergyPercent();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.ePct = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getFluidPercent();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fPct = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getProgressPercent();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.pPct = v;
            }
        });
        // Absolute energy
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getEnergy().getEnergyStored();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.eStored = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getEnergy().getMaxEnergyStored();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.eMax = v;
            }
        });
        // Fluid amounts
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getTank().getFluidAmount();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fAmount = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getTank().getCapacity();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fCap = v;
            }
        });
        // Progress details
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getProgress();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.prog = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                // Constant 50, the same as in the buffer constructor.
                return 50;
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.pMax = v;
            }
        });
        // Throughput
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getEnergyDelta();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.eDelta = v;
            }
        });
        m_38895_(new DataSlot() {
            @Override
            public int m_6501_() {
                return be == null ? 0 : be.getFluidDelta();
            }

            @Override
            public void m_6422_(int v) {
                MeatPackerMenu.this.fDelta = v;
            }
        });
    }

    @Override
    public boolean m_6875_(Player player) {
        // Always returns true, whatever the player.
        return true;
    }

    /**
     * The accessors below only return the last values stored by the DataSlots; none of them reads
     * the block entity.
     */
    public int energyPercent() {
        return ePct;
    }

    public int fluidPercent() {
        return fPct;
    }

    public int progressPercent() {
        return pPct;
    }

    public int energyStored() {
        return eStored;
    }

    public int energyMax() {
        return eMax;
    }

    public int fluidAmount() {
        return fAmount;
    }

    public int fluidCapacity() {
        return fCap;
    }

    /**
     * Raw counter from the block entity; progressPercent holds the scaled value the screen draws.
     */
    public int progressTicks() {
        return prog;
    }

    public int progressMax() {
        return pMax;
    }

    /**
     * May be null; the screen checks this before reading the tank.
     */
    public MeatPackerBlockEntity blockEntity() {
        return be;
    }

    public int energyDelta() {
        return eDelta;
    }

    public int fluidDelta() {
        return fDelta;
    }

    /**
     * Handles a shift-click on menu slot index by moving that slot's stack between the two player
     * ranges and returning a copy of the stack as it was before the move.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack original = ItemStack.f_41583_;
        // index is expected to fall in 0–35, the only slots this menu adds.
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack slotStack = slot.m_7993_();
            // Copy taken before moving, so the counts can be compared afterwards and the pre-move
            // stack returned.
            original = slotStack.m_41777_();

            // Basic player inventory ranges (no custom slots in this menu)
            int invStart = 0, invEnd = 27;
            int hotbarStart = 27, hotbarEnd = 36;

            // A stack in the main inventory (menu 0–26) is offered to the hotbar range, and vice
            // versa below; a false result from m_38903_ ends with an empty result.
            if (index >= invStart && index < invEnd) {
                if (!this.m_38903_(slotStack, hotbarStart, hotbarEnd, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (index >= hotbarStart && index < hotbarEnd) {
                if (!this.m_38903_(slotStack, invStart, invEnd, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // Any index outside both ranges gives an empty result without changing anything.
                return ItemStack.f_41583_;
            }

            // A stack fully moved is replaced with the empty stack; otherwise the slot is told its
            // contents changed.
            if (slotStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If the count did not change, nothing moved, so an empty result is returned instead
            // of the copy.
            if (slotStack.m_41613_() == original.m_41613_()) {
                return ItemStack.f_41583_;
            }
            slot.m_142406_(player, slotStack);
        }
        return original;
    }
}
