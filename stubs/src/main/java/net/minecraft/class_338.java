// Stand-in for the game's ChatHud (see README.md).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<String> messages = new ArrayList<>();

    public void method_1808(boolean clearHistory) {
        messages.clear();
    }
}
