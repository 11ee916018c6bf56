// Stand-in for Minecraft's Component, holding only what FizzleMod uses: a translation key, its formats and appended text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class Component {
    public final String key;
    public final List<ChatFormatting> formats = new ArrayList<>();
    public String appended = "";

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public Component m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public Component m_130946_(String text) {
        appended += text;
        return this;
    }
}
