/*
 * Checks that loading the mod registers exactly the expected blocks, items, packer block entity
 * type, menu type and creative tab. It also checks that the cooked meat ingot carries its food
 * values and that the packer menu type is bound to MeatPackerScreen.
 */
package com.obneren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void registersBlocksItemsTypesAndTabAndBindsTheScreen() throws Exception {
        // Constructing World runs the mod loader, so the registries are filled before anything is
        // checked.
        new World();
        // Comparing whole key lists as strings makes these checks fail on any added, removed or
        // reordered registration.
        assertEquals("[obneren:meat_block, obneren:meat_packer, obneren:cooked_meat_block]", ForgeRegistries.BLOCKS.keySet().toString());
        assertEquals("[obneren:meat_block, obneren:meat_packer, obneren:meat_ingot, obneren:meat_nugget, obneren:cooked_meat_ingot, obneren:cooked_meat_block]",
                ForgeRegistries.ITEMS.keySet().toString());
        assertSame(ExampleMod.MEAT_PACKER_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.get(new ResourceLocation("obneren:meat_packer")));
        assertSame(ExampleMod.MEAT_PACKER_MENU.get(), ForgeRegistries.MENU_TYPES.get(new ResourceLocation("obneren:meat_packer")));
        assertEquals(new FoodProperties(8, 0.8f), ExampleMod.COOKED_MEAT_INGOT.get().food);

        CreativeModeTab tab = Registries.f_279569_.get(new ResourceLocation("obneren:obneren_tab"));
        assertSame(ExampleMod.MEAT_INGOT.get(), tab.icon().item);
        // The tab must list exactly these six items in this order: raw, then cooked, then the
        // packer.
        assertEquals(List.of(ExampleMod.MEAT_NUGGET.get(), ExampleMod.MEAT_INGOT.get(), ExampleMod.MEAT_BLOCK_ITEM.get(),
                ExampleMod.COOKED_MEAT_INGOT.get(), ExampleMod.COOKED_MEAT_BLOCK_ITEM.get(), ExampleMod.MEAT_PACKER_ITEM.get()),
                tab.items().stream().map(stack -> stack.item).toList());

        // Null menu and inventory are enough here, since the check is only that the menu type maps
        // to a constructor that builds MeatPackerScreen.
        assertInstanceOf(MeatPackerScreen.class, MenuScreens.create(ExampleMod.MEAT_PACKER_MENU.get(), null, null, Component.m_237113_("")));
    }
}
