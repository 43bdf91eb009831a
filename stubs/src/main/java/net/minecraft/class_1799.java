// Stand-in for the game's ItemStack (see README.md).
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0, 0);

    private final class_1792 item;
    private final int count;
    private final int damage;

    public class_1799(class_1792 item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count, damage);
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() && b.method_7960();
        // Compares only item, count and damage; Minecraft's areEqual also compares the stacks'
        // components or NBT.
        return a.item == b.item && a.count == b.count && a.damage == b.damage;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }
}
