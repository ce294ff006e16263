// Stand-in for the game's resource manager: the data packs in one folder.
package net.minecraft;

import java.nio.file.Path;

public record class_3300(Path folder) {
}
