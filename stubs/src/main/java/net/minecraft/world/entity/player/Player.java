// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public class Player {
    public final Inventory inventory = new Inventory(this);
    private final Level level;

    public Player(Level level) {
        this.level = level;
        // The game's constructor does not add the player here.
        level.players.add(this);
    }

    public Level m_9236_() {
        return level;
    }
}
