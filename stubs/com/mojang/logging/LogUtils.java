// Stand-in for the game's logging helper.
package com.mojang.logging;

import java.util.logging.Logger;

public class LogUtils {
  public static Logger getLogger() { return Logger.getLogger("minecraft"); }
}
