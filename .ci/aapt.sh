#!/usr/bin/env bash
# Puts the classes of every unpacked AAR on the class path and runs aapt once over the app's
# resources and the AARs' resources: R.java for every package and the resource APK for Robolectric.
set -euo pipefail
target=$1; framework=$2; base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-libs" "$target/generated-sources/r"
args=(); pkgs=com.zaldevex.reader
for aar in "$target"/aar/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)/"
  [ -d "$dir" ] || unzip -qqo "$aar" -d "$dir"

  out="$target/classes"
  case "$dir" in */androidx.test.monitor/) out="$target/test-libs";; esac
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? = 11 ]; fi
  done
  if [ -d "${dir}res" ] && [ -n "$(ls -A "${dir}res")" ]; then
    args+=(-S "${dir}res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)"
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${args[@]}" "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/app.ap_" \
  --extra-packages "$pkgs"
