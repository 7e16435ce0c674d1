#!/bin/bash
# Unpack AAR dependencies, put their classes on the class path (target/classes),
# and generate R.java for the app and every library package with Debian's aapt.
# Usage: aar-prep.sh <project.build.directory> <src/main dir> [min-sdk] [target-sdk]
# Input: <target>/aar-classpath.txt written by dependency:build-classpath (includeTypes=aar).
set -euo pipefail
T=$1; MAIN=$2; MIN_SDK=${3:-21}; TARGET_SDK=${4:-34}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$T/aar; GEN=$T/generated-sources/aapt; RES_OUT=$T/aapt
mkdir -p "$OUT" "$GEN" "$RES_OUT/assets" "$T/classes"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }

HERE=$(cd "$(dirname "$0")" && pwd)

res_args=(-S "$MAIN/res")
[ -d "$MAIN/assets" ] && asset_args=(-A "$MAIN/assets") || asset_args=()
pkgs=()
app_pkg=$(grep -o 'package="[^"]*"' "$MAIN/AndroidManifest.xml" | head -1 | cut -d'"' -f2)

IFS=: read -ra aars < "$T/aar-classpath.txt" || true
for aar in "${aars[@]}"; do
  [ -f "$aar" ] || continue
  d=$OUT/$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    [ -d "$d/res" ] && python3 "$HERE/aar-res-compat.py" "$d/res"
    touch "$d/.done"
  fi
  # classes.jar (and libs/*.jar) go straight into target/classes: Maven puts the
  # output directory first on the compile and test class paths.
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [[ " ${pkgs[*]-} " != *" $p "* ]]; then pkgs+=("$p"); fi
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
done

cp "$MAIN/AndroidManifest.xml" "$RES_OUT/AndroidManifest.xml"
# A second "android" package with the framework attrs that API 29 lacks (android:lStar)
aapt package -f -x -M "$HERE/framework-shim/AndroidManifest.xml" -S "$HERE/framework-shim/res" \
  -F "$RES_OUT/framework-shim.apk"
extra=$(IFS=:; echo "${pkgs[*]-}")
set -x
aapt package -f -m --auto-add-overlay \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$MAIN/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" -I "$RES_OUT/framework-shim.apk" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} \
  -F "$RES_OUT/resources.ap_"
