// Stand-in for the game's pair.
package net.minecraft;

public class class_3545<A, B> {
  private A left;
  /**
   * There is no setter for right, unlike the game's pair.
   */
  private final B right;

  public class_3545(A left, B right) {
    this.left = left;
    this.right = right;
  }

  public A method_15442() { return left; }

  public B method_15441() { return right; }

  public void method_34964(A left) { this.left = left; }
}
