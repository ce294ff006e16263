// Stand-in for the game's translatable text.
package net.minecraft;

public record class_2588(String method_11022) {
}
