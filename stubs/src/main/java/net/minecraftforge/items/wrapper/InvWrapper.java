// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(Container inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.m_6643_();
    }

    // Stacks up to 64 and returns what did not fit; the given stack is left as it was
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack in = inv.m_8020_(slot);
        int n = in.m_41619_() || in.item == stack.item ? Math.min(stack.count, 64 - in.count) : 0;
        if (stack.m_41619_() || n <= 0) return stack;
        if (!simulate) inv.m_6836_(slot, new ItemStack(stack.item, in.count + n));
        return n == stack.count ? ItemStack.f_41583_ : new ItemStack(stack.item, stack.count - n);
    }
}
