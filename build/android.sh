#!/bin/bash
# Unpacks the AARs that Maven fetched (target/aars), puts their classes on the class path (target/classes,
# and one jar each in target/libs), packages the app's resources with every library's through Debian's aapt,
# and writes R.java for each package and Robolectric's test_config.properties.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/libs" "$T/generated-sources/r"
S_ARGS=() ; PKGS=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && unzip -oq "$f" -d "$d"; }
done
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  if [ -f "$d/classes.jar" ]; then
    cp "$d/classes.jar" "$T/libs/$name.jar"
    case "$name" in
      *monitor) unzip -oq "$d/classes.jar" -d "$T/test-classes" -x 'META-INF/*' ;;
      *) unzip -oq "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' ;;
    esac
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 wants <item type="id" name="x"/> where newer libraries write <id name="x"/>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S_ARGS+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# the app's assets and every library's (libphonenumber's metadata, say), merged into one folder
rm -rf "$T/assets"; mkdir -p "$T/assets"
for a in src/main/assets "$T"/aars/*/assets; do [ -d "$a" ] && cp -r "$a"/. "$T/assets/"; done
ASSETS=(-A "$T/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S_ARGS[@]}" \
  --extra-packages "$EXTRA" -I "$FRAMEWORK" "${ASSETS[@]}" -J "$T/generated-sources/r" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.bramelia.app
PROPS
