// Stand-in for the game's ClientPlayerInteractionManager (see README.md).
package net.minecraft;

import java.util.List;

public class class_636 {
    /**
     * Slot ids of the player screen: 5-8 armour head..feet, 9-35 main 9-35, 36-44 hotbar 0-8,
     * 45 off hand. PICKUP with button 0 swaps the cursor stack and the slot's stack.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_1657 player) {
        class_1723 handler = player.field_7498;
        if (syncId != handler.field_7763 || action != class_1713.field_7790 || button != 0 || slotId < 5) return;
        class_1661 inventory = player.method_31548();
        List<class_1799> stacks = slotId < 9 ? inventory.field_7548 : slotId < 45 ? inventory.field_7547 : inventory.offHand;
        int index = slotId < 9 ? 8 - slotId : slotId < 36 ? slotId : slotId < 45 ? slotId - 36 : 0;
        class_1799 taken = stacks.set(index, handler.cursorStack);
        handler.cursorStack = taken;
    }
}
