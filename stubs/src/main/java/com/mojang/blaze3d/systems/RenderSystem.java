// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static float[] shaderColor = {1f, 1f, 1f, 1f};

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor = new float[] {r, g, b, a};
    }
}
