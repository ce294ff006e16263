// Stand-in for the game's score.
package net.minecraft;

public class class_9014 {
  public int value;

  public void method_55413() { value++; }
}
