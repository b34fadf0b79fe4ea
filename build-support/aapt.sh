#!/bin/bash
# Unpacks each AAR (Maven puts none on a classpath): its classes.jar into the output folder, its res and manifest
# beside it. Compiles the app's res together with each AAR's res (Debian's aapt 1) into R.java for the app and each
# library package, and the resources.ap_ that Robolectric reads; then writes Robolectric's test config.
set -euo pipefail
base=$1
t=$2
res=(-S "$base/src/main/res")
pkgs=(com.galtetro.baselogic)
mkdir -p "$t/classes"
for a in "$t"/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$a" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  # aapt 1 knows no <id> tag (lifecycle 2.3, savedstate 1.1): the same id as an <item>
  if [ -d "$d/res/values" ]; then sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item type="id" name="\1"/>|g' "$d"/res/values/*.xml; fi
done
java -cp "$t/tools/*" "$base/build-support/Jetify.java" "$t/classes" "$t"/aar/*/classes.jar
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
mkdir -p "$t/src"
aapt package -f -m -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/src" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.galtetro.poetry
CONF
