// Stand-in for the game's PlayerInventory (see README.md).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = stacks(36);
    public final List<class_1799> field_7548 = stacks(4);
    public final List<class_1799> offHand = stacks(1);
    // The hotbar slot (0-8) whose stack is in the main hand.
    public int selectedSlot;

    private static List<class_1799> stacks(int size) {
        return new ArrayList<>(Collections.nCopies(size, class_1799.EMPTY));
    }

    public int method_5439() {
        return field_7547.size() + field_7548.size() + offHand.size();
    }

    // 0-35 main, 36-39 armour, 40 off hand.
    public class_1799 method_5438(int slot) {
        if (slot < 36) return field_7547.get(slot);
        return slot < 40 ? field_7548.get(slot - 36) : offHand.get(slot - 40);
    }
}
