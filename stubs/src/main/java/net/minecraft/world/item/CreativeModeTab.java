// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator items;

    private CreativeModeTab(Supplier<ItemStack> icon, DisplayItemsGenerator items) {
        this.icon = icon;
        this.items = items;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ItemStack icon() {
        return icon.get();
    }

    public List<ItemStack> items() {
        List<ItemStack> list = new ArrayList<>();
        // Parameters are null here; the game passes display parameters to the generator.
        items.accept(null, item -> list.add(new ItemStack(item)));
        return list;
    }

    public static class Builder {
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator items;

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator items) {
            this.items = items;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(icon, items);
        }
    }

    public interface DisplayItemsGenerator {
        void accept(Object params, Output output);
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
