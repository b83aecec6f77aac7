// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final FoodProperties food;

    public Item(Properties props) {
        food = props.food;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    // The name from the lang file
    @Override
    public String toString() {
        // The game returns just the registry path here.
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return Component.m_237115_((this instanceof BlockItem ? "block." : "item.") + id.namespace() + "." + id.path()).toString();
    }

    public static class Properties {
        private FoodProperties food;

        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
