#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that dependency:copy fetched, makes R and the
# resource package with Debian's aapt, and writes Robolectric's test_config.properties.
# Usage: aapt.sh <build dir> <app package> <framework-res.apk>
set -e
out=$1; pkg=$2; framework=$3; res=(); pkgs=()
for f in "$out"/aar-files/*.aar; do
  d=$out/aars/$(basename "$f" .aar)
  [ "$d/.unpacked" -nt "$f" ] || (rm -rf "$d" && mkdir -p "$d" && cd "$d" && jar xf "$f" && touch .unpacked)
done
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
