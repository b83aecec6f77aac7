// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    // Opens the menu on the server, then builds its client copy from the position sent and opens the bound screen
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        Minecraft mc = Minecraft.m_91087_();
        player.menu = provider.m_7208_(1, player.inventory, player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeBlockPos(pos);
        player.remote = player.menu.type.factory.create(1, mc.player.inventory, buf);
        mc.screen = MenuScreens.create(player.menu.type, player.remote, mc.player.inventory, provider.m_5446_());
    }
}
