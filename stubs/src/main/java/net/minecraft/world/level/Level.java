// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

/** A server level (with the client level it sends to) or a client level; every position is loaded. */
public class Level {
    public final boolean f_46443_;
    public final List<Player> players = new ArrayList<>();
    private final Level client;
    private final Map<BlockPos, BlockEntity> entities = new LinkedHashMap<>();
    private final Set<BlockPos> updated = new LinkedHashSet<>();

    public Level(boolean clientSide, Level client) {
        f_46443_ = clientSide;
        this.client = client;
    }

    /**
     * Always true here; the game reports unloaded positions as false.
     */
    public boolean m_46805_(BlockPos pos) {
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return entities.get(pos);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (!f_46443_) updated.add(pos);
    }

    // A null state removes the block
    public void setBlock(BlockPos pos, BlockState state) {
        BlockEntity old = entities.remove(pos);
        if (old != null) old.m_7651_();
        if (state != null && state.block() instanceof EntityBlock block) {
            BlockEntity be = block.m_142194_(pos, state);
            if (be != null && be.type.blocks.contains(state.block())) {
                entities.put(pos, be);
                be.setLevel(this);
                be.onLoad();
            }
        }
        if (client != null) client.setBlock(pos, state);
    }

    // Runs the tickers, then sends the updated block entities and the open menus' data to the client
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (var e : List.copyOf(entities.entrySet())) {
            BlockState state = e.getValue().m_58900_();
            BlockEntityTicker ticker = ((EntityBlock) state.block()).m_142354_(this, state, e.getValue().type);
            if (ticker != null) ticker.m_155252_(this, e.getKey(), state, e.getValue());
        }
        for (BlockPos pos : updated) {
            BlockEntity be = entities.get(pos), remote = client.m_7702_(pos);
            // Loads the tag straight into the client copy, as Forge's default onDataPacket does.
            if (be != null && remote != null && be.m_58483_() instanceof ClientboundBlockEntityDataPacket p) remote.m_142466_(p.tag());
        }
        updated.clear();
        for (Player p : players) {
            if (!(p instanceof ServerPlayer sp) || sp.menu == null) continue;
            // Copies every data slot every tick; the game sends only values that changed.
            for (int i = 0; i < sp.menu.dataSlots.size(); i++) sp.remote.dataSlots.get(i).m_6422_(sp.menu.dataSlots.get(i).m_6501_());
        }
    }
}
