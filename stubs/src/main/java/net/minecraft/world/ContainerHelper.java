// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag item = new CompoundTag();
            // Slot and Count go in as ints; the game writes both as bytes.
            item.m_128405_("Slot", i);
            item.put("id", new StringTag(ForgeRegistries.ITEMS.getKey(items.get(i).item).toString()));
            item.m_128405_("Count", items.get(i).count);
            list.add(item);
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        if (!(tag.get("Items") instanceof ListTag list)) return;
        for (Tag t : list) {
            CompoundTag item = (CompoundTag) t;
            String id = ((StringTag) item.get("id")).value();
            // No slot range check here, so an out-of-range slot throws; the game skips such
            // entries.
            items.set(item.m_128451_("Slot"), new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation(id)), item.m_128451_("Count")));
        }
    }
}
