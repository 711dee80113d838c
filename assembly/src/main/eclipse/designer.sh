#!/bin/sh
# Starts the designer: Equinox with the bundles in plugins/ and configuration/config.ini.
cd "$(dirname "$0")"
exec java \
  --add-exports java.desktop/com.sun.imageio.plugins.bmp=ALL-UNNAMED \
  --add-exports java.desktop/com.sun.imageio.plugins.gif=ALL-UNNAMED \
  --add-exports java.desktop/com.sun.imageio.plugins.jpeg=ALL-UNNAMED \
  --add-exports java.desktop/com.sun.imageio.plugins.png=ALL-UNNAMED \
  --add-exports java.desktop/com.sun.imageio.plugins.wbmp=ALL-UNNAMED \
  $DESIGNER_VM_ARGS -jar plugins/org.eclipse.equinox.launcher.jar -clean -consoleLog "$@"
