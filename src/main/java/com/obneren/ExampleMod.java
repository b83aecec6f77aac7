/*
 * Registers the mod's content through Forge deferred registers and binds the packer's screen on
 * the client. Static fields create one DeferredRegister per registry kind and add suppliers for
 * blocks, block items, food items, a block entity type, a menu type and a creative tab. None of
 * these objects is built until the constructor attaches the registers to the mod event bus and the
 * registry events fire. Client setup then ties the packer's menu type to its screen.
 */
package com.obneren;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The literal here must stay equal to MODID, because every register below uses MODID as its
 * namespace.
 */
@Mod("obneren")
public class ExampleMod {
    public static final String MODID = "obneren";


    /**
     * Each register only collects suppliers; the entries exist only after the register is attached
     * to the bus in the constructor.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);


    public static final RegistryObject<Block> MEAT_BLOCK = BLOCKS.register("meat_block",
            () -> new Block(Block.Properties.m_284310_().m_60978_(2.0f)));

    public static final RegistryObject<Block> MEAT_PACKER = BLOCKS.register("meat_packer",
            () -> new MeatPackerBlock(Block.Properties.m_284310_().m_60978_(3.0f)));


    /**
     * The supplier calls MEAT_BLOCK.get(), which works only once the block registry is filled;
     * Forge fills blocks before items, so this order holds.
     */
    public static final RegistryObject<Item> MEAT_BLOCK_ITEM = ITEMS.register("meat_block",
            () -> new BlockItem(MEAT_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> MEAT_PACKER_ITEM = ITEMS.register("meat_packer",
            () -> new BlockItem(MEAT_PACKER.get(), new Item.Properties()));


    /**
     * The raw ingot and the nugget pass the same values, 2 and 0.2f, through the food builder, so
     * only their registry names tell them apart.
     */
    public static final RegistryObject<Item> MEAT_INGOT = ITEMS.register("meat_ingot",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(2)
                    .m_38758_(0.2f)
                    .m_38767_())
            ));

    public static final RegistryObject<Item> MEAT_NUGGET = ITEMS.register("meat_nugget",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(2)
                    .m_38758_(0.2f)
                    .m_38767_())
            ));


    /**
     * The cooked ingot uses 8 and 0.8f in the same builder chain, four times each raw value.
     */
    public static final RegistryObject<Item> COOKED_MEAT_INGOT = ITEMS.register("cooked_meat_ingot",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder()
                    .m_38760_(8)
                    .m_38758_(0.8f)
                    .m_38767_())
            ));

    public static final RegistryObject<Block> COOKED_MEAT_BLOCK = BLOCKS.register("cooked_meat_block",
            () -> new Block(Block.Properties.m_284310_().m_60978_(2.0f)));

    public static final RegistryObject<Item> COOKED_MEAT_BLOCK_ITEM = ITEMS.register("cooked_meat_block",
            () -> new BlockItem(COOKED_MEAT_BLOCK.get(), new Item.Properties()));


    /**
     * MEAT_PACKER is the only block given to the builder, and MeatPackerBlockEntity::new matches
     * its (pos, state) constructor.
     */
    public static final RegistryObject<BlockEntityType<MeatPackerBlockEntity>> MEAT_PACKER_BE =
            BLOCK_ENTITIES.register("meat_packer", () ->
                    BlockEntityType.Builder.m_155273_(MeatPackerBlockEntity::new, MEAT_PACKER.get()).m_58966_(null));

    /**
     * IForgeMenuType.create takes a factory that also receives a FriendlyByteBuf, so the
     * client-side menu is rebuilt from buffer data, while the block entity builds its menu from
     * itself in m_7208_.
     */
    public static final RegistryObject<MenuType<MeatPackerMenu>> MEAT_PACKER_MENU =
            MENUS.register("meat_packer", () -> IForgeMenuType.create(
                    (int id, Inventory inv, FriendlyByteBuf buf) -> new MeatPackerMenu(id, inv, buf)));

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * The icon and item-list lambdas read the item RegistryObjects lazily, so they resolve only
     * when the tab is built; items appear in the order they are passed to output.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("obneren_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> MEAT_INGOT.get().m_7968_())
                    .m_257501_((params, output) -> {
                        output.m_246326_(MEAT_NUGGET.get());
                        output.m_246326_(MEAT_INGOT.get());
                        output.m_246326_(MEAT_BLOCK_ITEM.get());

                        output.m_246326_(COOKED_MEAT_INGOT.get());
                        output.m_246326_(COOKED_MEAT_BLOCK_ITEM.get());

                        output.m_246326_(MEAT_PACKER_ITEM.get());
                    })
                    .m_257652_());

    /**
     * Attaches all five registers to the mod event bus; a register left out here would never have
     * its entries created, and get() on those entries would fail.
     */
    public ExampleMod() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();

        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        TABS.register(bus);

        MinecraftForge.EVENT_BUS.register(this);
        bus.addListener(this::clientSetup);
    }

    /**
     * enqueueWork defers the screen binding to the main thread, because client setup handlers may
     * run in parallel with other mods.
     */
    private void clientSetup(FMLClientSetupEvent e) {
        e.enqueueWork(() -> {
            MenuScreens.m_96206_(
                    MEAT_PACKER_MENU.get(),
                    (menu, inv, title) -> new MeatPackerScreen(menu, inv, title)
            );
        });
    }
}
