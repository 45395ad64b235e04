#!/usr/bin/env bash
# Packages the manifest and src/main/res with Debian's aapt into target/app.apk, keeping every id
# that R.java gives. Arguments: the android-all jar (framework resources), the androidx.test:monitor AAR.
set -euo pipefail
rm -rf target/res target/monitor && mkdir -p target/monitor
cp -r src/main/res target/res
# One <public/> a field of R, so aapt gives each resource R's id; a style's dots are R's underscores.
awk '/static final class/ { type = $5 }
  /public static int/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/lorneren/mobile/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I "$1" -F target/app.apk
(cd target/monitor && jar xf "$2" classes.jar)
