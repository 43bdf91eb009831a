// Stand-in for the game's ArmorItem (see README.md).
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738(String name, int maxDamage) {
        super(name, maxDamage);
    }
}
