// Stand-in for the game's file finder.
package net.minecraft;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.stream.Collectors;

public record class_7654(String directory) {
  public static class_7654 method_45114(String directory) { return new class_7654(directory); }

  public Map<class_2960, class_3298> method_45113(class_3300 manager) {
    var matcher = FileSystems.getDefault().getPathMatcher("glob:*/data/*/" + directory + "/**.json");
    try (var files = Files.walk(manager.folder())) {
      // Two packs with the same id make toMap throw here, where the game keeps the top pack's
      // file.
      return files.map(manager.folder()::relativize).filter(matcher::matches).collect(Collectors.toMap(
          file -> class_2960.method_60655(file.getName(2).toString(), file.subpath(3, file.getNameCount()).toString()),
          file -> new class_3298(manager.folder().resolve(file))));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
