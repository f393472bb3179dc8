#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, and lets Debian's aapt make R and the compiled resources.
set -euo pipefail
t=${1:-target}
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/tmp"
res=()
pkgs=com.misatix.mylib
for scope in compile test; do
  for a in "$t/aar-files/$scope"/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    dest="$t/classes"
    [ "$scope" = test ] && dest="$t/test-aar-classes"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$dest"
    done
    if [ "$scope" = compile ] && [ -n "$(find "$d/res" -type f 2>/dev/null | head -1)" ]; then
      res+=(-S "$d/res")
      pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
    fi
  done
done
rm -rf "$t/classes/META-INF" "$t/test-aar-classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$pkgs" -F "$t/resources.ap_"
