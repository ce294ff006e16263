// Stand-in for the game's scoreboard criterion.
package net.minecraft;

import java.util.Optional;

public class class_274 {
  private static final class_274 DUMMY = new class_274("dummy");
  private final String name;

  public class_274(String name) { this.name = name; }

  public String method_1225() { return name; }

  /**
   * Finds only dummy, unlike the game's version, which knows every registered criterion.
   */
  public static Optional<class_274> getOrCreateStatCriterion(String name) { return Optional.of(DUMMY).filter(dummy -> dummy.name.equals(name)); }
}
