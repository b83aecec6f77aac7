// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.wrapper.InvWrapper;

/** A plain chest of 27 slots, standing for a neighbouring inventory. */
public class ChestBlock extends Block implements EntityBlock {
    private final BlockEntityType<Entity> type = BlockEntityType.Builder.m_155273_(Entity::new, this).m_58966_(null);

    public ChestBlock() {
        super(Properties.m_284310_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new Entity(pos, state);
    }

    public class Entity extends BlockEntity {
        public final SimpleContainer inv = new SimpleContainer(27);

        Entity(BlockPos pos, BlockState state) {
            super(ChestBlock.this.type, pos, state);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // A fresh optional per call, never invalidated; the game's chest keeps one handler and
            // invalidates it on removal.
            return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> new InvWrapper(inv)).cast() : super.getCapability(cap, side);
        }
    }
}
