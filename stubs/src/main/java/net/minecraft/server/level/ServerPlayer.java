// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    // The open menu and its copy on the client
    public AbstractContainerMenu menu, remote;

    public ServerPlayer(Level level) {
        super(level);
    }
}
