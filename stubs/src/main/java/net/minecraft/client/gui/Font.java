// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) {
        return text.toString().length() * 6;
    }
}
