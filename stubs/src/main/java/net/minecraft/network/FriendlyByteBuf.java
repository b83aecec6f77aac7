// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuffer buf = ByteBuffer.allocate(256);
    private int read;

    public void writeBlockPos(BlockPos pos) {
        // Writes three ints here, where the game packs the position into one long.
        buf.putInt(pos.x()).putInt(pos.y()).putInt(pos.z());
    }

    public BlockPos m_130135_() {
        read += 12;
        return new BlockPos(buf.getInt(read - 12), buf.getInt(read - 8), buf.getInt(read - 4));
    }
}
