// Stand-in for Minecraft 1.20.1 / Forge 47, not the game.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.FormattedCharSequence;

public class Component {
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    // Resolves the key from assets/<namespace>/lang/en_us.json, the namespace being the key's second part
    @SuppressWarnings("unchecked")
    public static Component m_237115_(String key) {
        Map<String, String> lang = LANGS.computeIfAbsent(key.split("\\.")[1], ns -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        });
        // Resolves the key at creation, while the game's translatable text resolves through the
        // active language when it is shown.
        return new Component(lang.getOrDefault(key, key));
    }

    public FormattedCharSequence m_7532_() {
        return new FormattedCharSequence(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
