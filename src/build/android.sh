#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy fetched and their classes
# into the class output, makes R and the resource package with Debian's aapt, and writes
# Robolectric's test_config.properties.
# Usage: android.sh <build dir> <app package> <framework-res.apk>
set -e
out=$1; pkg=$2; framework=$3; res=(); pkgs=()
for f in "$out"/aar-files/*.aar; do
  d=$out/aars/$(basename "$f" .aar)
  [ "$d/.unpacked" -nt "$f" ] && [ -d "$out/classes" ] && continue
  rm -rf "$d" && mkdir -p "$d" "$out/classes" && (cd "$d" && jar xf "$f")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out/classes" && jar xf "$j"); done
  touch "$d/.unpacked"
done
# jiecaovideoplayer still names the support library's AppCompat classes; as Jetifier does in an
# Android build, point them at androidx (the names have the same length, so a byte swap is enough).
find "$out/classes/fm/jiecao" -name '*.class' -exec env LC_ALL=C sed -i \
  -e 's#android/support/v7/app/#androidx/appcompat/app/#g' -e 's#android/support/v7/view/#androidx/appcompat/view/#g' {} +
for d in "$out"/aars/*; do
  case $d in */monitor|*/support-compat) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) rejects the <id name="x"/> tag; <item type="id"> means the same.
    sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$out/generated-sources/r" "$out/test-config/com/android/tools"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -A src/main/assets -I "$framework" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$out/resources.ap_" "$PWD/src/main/assets" "$pkg" \
  > "$out/test-config/com/android/tools/test_config.properties"
