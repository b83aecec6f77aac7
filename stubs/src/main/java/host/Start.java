// Stand-in for Minecraft 1.20.1 / Forge 47, not the game: the host's start, running the mod through one scenario.
package host;

import java.io.File;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Start {
    // Arguments: fluid id, mB, FE, ticks, PNG path
    public static void main(String[] args) throws Exception {
        String fluidId = args.length > 0 ? args[0] : "industrialforegoing:meat";
        int mb = args.length > 1 ? Integer.parseInt(args[1]) : 1000;
        int fe = args.length > 2 ? Integer.parseInt(args[2]) : 20000;
        int ticks = args.length > 3 ? Integer.parseInt(args[3]) : 200;
        String png = args.length > 4 ? args[4] : "target/meat_packer.png";

        // Standing in for the mods that own these fluids
        ForgeRegistries.FLUIDS.put(new ResourceLocation("industrialforegoing:meat"), new Fluid(new ResourceLocation("industrialforegoing:block/fluids/meat_still"), 0xFFB04A4A));
        ForgeRegistries.FLUIDS.put(new ResourceLocation("industrialforegoing:pink_slime"), new Fluid(new ResourceLocation("industrialforegoing:block/fluids/pink_slime_still"), 0xFFF08FC0));
        ForgeRegistries.FLUIDS.put(new ResourceLocation("minecraft:water"), new Fluid(null, 0));

        ModLoader.load("com.obneren.ExampleMod");
        ForgeRegistries.BLOCKS.forEach((id, block) -> System.out.println("block " + id + ", strength " + block.strength));
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("item " + id + " \"" + item + "\""
                + (item.food == null ? "" : ", nutrition " + item.food.nutrition() + ", saturation " + item.food.saturation())));
        ForgeRegistries.BLOCK_ENTITY_TYPES.keySet().forEach(id -> System.out.println("block entity type " + id));
        ForgeRegistries.MENU_TYPES.keySet().forEach(id -> System.out.println("menu type " + id));
        Registries.f_279569_.forEach((id, tab) -> System.out.println("creative tab " + id + ": icon " + tab.icon() + ", items " + tab.items()));

        Level client = new Level(true, null), server = new Level(false, client);
        Minecraft mc = Minecraft.m_91087_();
        mc.player = new Player(client);
        ServerPlayer player = new ServerPlayer(server);
        BlockPos pos = new BlockPos(0, 64, 0), chestPos = pos.m_121945_(Direction.EAST);
        BlockState packer = ForgeRegistries.BLOCKS.get(new ResourceLocation("obneren:meat_packer")).state;
        server.setBlock(pos, packer);
        server.setBlock(chestPos, new ChestBlock().state);
        BlockEntity be = server.m_7702_(pos);
        SimpleContainer chest = ((ChestBlock.Entity) server.m_7702_(chestPos)).inv;

        Fluid fluid = ForgeRegistries.FLUIDS.get(new ResourceLocation(fluidId));
        int filled = be.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).orElse(null).fill(new FluidStack(fluid, mb), IFluidHandler.FluidAction.EXECUTE);
        System.out.println("placed the meat packer at " + pos + ", a chest at " + chestPos + "; " + filled + " of " + mb + " mB " + fluidId + " went in");
        EnergyStorage energy = be.getCapability(ForgeCapabilities.ENERGY, Direction.WEST).orElse(null);
        for (int t = 1; t <= ticks; t++) {
            fe -= energy.receiveEnergy(Math.min(1000, fe), false);
            server.tick();
            if (t % 20 == 0) System.out.println("tick " + t + ": " + be.m_5995_() + ", chest " + chest);
        }

        packer.block().m_6227_(packer, server, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
        server.tick();
        System.out.println("used the meat packer: " + mc.screen.getClass().getSimpleName() + " opened; client menu:");
        for (String reading : "energyPercent energyStored energyMax fluidPercent fluidAmount fluidCapacity progressPercent progressTicks progressMax energyDelta fluidDelta".split(" "))
            System.out.println("  " + reading + " = " + player.remote.getClass().getMethod(reading).invoke(player.remote));

        GuiGraphics gfx = new GuiGraphics(320, 240);
        mc.screen.m_88315_(gfx, 0, 0, 0f);
        ImageIO.write(gfx.image, "png", new File(png));
        System.out.println("rendered the screen to " + png + ": " + gfx.text);
        // The screen is 320x240 with the 176x166 menu in its middle; the gauges are at x 130, 154 and 178, y 57 to 110
        for (int x : new int[] {136, 160, 184}) {
            gfx = new GuiGraphics(320, 240);
            mc.screen.m_88315_(gfx, x, 84, 0f);
            System.out.println("  mouse at " + x + ",84: " + gfx.text);
        }

        player.inventory.m_6836_(9, new ItemStack(ForgeRegistries.ITEMS.get(new ResourceLocation("obneren:cooked_meat_ingot")), 16));
        player.menu.m_7648_(player, 0);
        for (int i = 0; i < 36; i++)
            if (!player.inventory.m_8020_(i).m_41619_()) System.out.println("shift-clicked menu slot 0 (inventory 9): " + player.inventory.m_8020_(i) + " now in inventory " + i);

        CompoundTag saved = be.save();
        System.out.println("saved: " + saved);
        Level fresh = new Level(false, new Level(true, null));
        fresh.setBlock(pos, packer);
        fresh.m_7702_(pos).m_142466_(saved);
        System.out.println("loaded into a fresh level: " + fresh.m_7702_(pos).save());
    }
}
