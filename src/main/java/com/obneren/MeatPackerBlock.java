/*
 * Defines the meat packer block, which pairs each placed block with a MeatPackerBlockEntity. That
 * entity is ticked only in the server level, and using the block there opens the entity's menu for
 * the player. The client side does nothing on use but still reports it as handled, returning
 * SUCCESS there and CONSUME on the server.
 */
package com.obneren;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class MeatPackerBlock extends Block implements EntityBlock {
    public MeatPackerBlock(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new MeatPackerBlockEntity(pos, state);
    }

    // Only the server ticks the packer; the client gets its readings by sync.
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : (l, pos, s, be) -> ((MeatPackerBlockEntity) be).serverTick();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // f_46443_ is the level's client-side flag, so the screen opens only from the server and
        // only while the position still holds a packer entity; passing pos lets the client menu
        // find the same entity.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MeatPackerBlockEntity be) {
            NetworkHooks.openScreen((ServerPlayer) player, be, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
