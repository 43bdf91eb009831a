// Stand-in for Brigadier's Suggestions (see README.md).
package com.mojang.brigadier.suggestion;

import java.util.List;

/**
 * Strings, not Brigadier's Suggestion objects.
 */
public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list.stream().sorted().toList();
    }

    public List<String> getList() {
        return list;
    }
}
