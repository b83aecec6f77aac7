// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;

public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public void m_128365_(String key, Tag tag) {
        put(key, tag);
    }

    public void m_128405_(String key, int value) {
        put(key, new IntTag(value));
    }

    public Tag m_128423_(String key) {
        return get(key);
    }

    public int m_128451_(String key) {
        // Only an IntTag counts here; the game reads any numeric tag.
        return get(key) instanceof IntTag t ? t.value() : 0;
    }

    public CompoundTag m_128469_(String key) {
        return get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }
}
