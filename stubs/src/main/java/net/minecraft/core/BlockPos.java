// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_121945_(Direction d) {
        return new BlockPos(x + d.x, y + d.y, z + d.z);
    }
}
