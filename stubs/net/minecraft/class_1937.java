// Stand-in for the game's world; its scoreboard counts each criterion as one objective.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public class class_1937 {
  public final Scoreboard scoreboard = new Scoreboard();

  public static class Scoreboard {
    private final Map<List<Object>, class_9014> scores = new HashMap<>();

    public void method_1162(class_274 criterion, class_1657 player, Consumer<class_9014> action) {
      action.accept(scores.computeIfAbsent(List.of(criterion, player), key -> new class_9014()));
    }
  }
}
