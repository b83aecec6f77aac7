// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public interface IClientFluidTypeExtensions {
    static IClientFluidTypeExtensions of(Fluid fluid) {
        // The game looks up the fluid type's registered extensions instead.
        return new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return fluid.still;
            }

            @Override
            public int getTintColor(FluidStack stack) {
                return fluid.tint;
            }
        };
    }

    ResourceLocation getStillTexture();

    int getTintColor(FluidStack stack);
}
