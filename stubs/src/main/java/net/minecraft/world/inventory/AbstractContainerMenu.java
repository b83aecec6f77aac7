// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final MenuType<?> type;
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final List<DataSlot> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        // The id is ignored; the game keeps it as the menu's container id.
        this.type = type;
    }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            int index = i;
            m_38895_(new DataSlot() {
                @Override
                public int m_6501_() {
                    return data.m_6413_(index);
                }

                @Override
                public void m_6422_(int value) {
                    data.m_8050_(index, value);
                }
            });
        }
    }

    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    // Tops up stacks of the same item first, then fills empty slots; shrinks the given stack by what moved
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (pass == 0 ? in.m_41619_() || in.item != stack.item : !in.m_41619_()) continue;
                // A fixed 64 per slot; the game uses the slot's and item's own limits and checks
                // whether the slot accepts the item.
                int n = Math.min(stack.count, 64 - in.count);
                if (n <= 0) continue;
                slot.m_5852_(new ItemStack(stack.item, in.count + n));
                stack.count -= n;
                moved = true;
            }
        }
        return moved;
    }
}
