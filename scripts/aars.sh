#!/usr/bin/env bash
# Unpacks the AARs' classes onto the class path (test-only ones into test-classes) and links the
# app's and the libraries' resources with Debian's aapt into R classes and target/light.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/aapt
tr ':' '\n' < $T/aars-main.txt | sort -u > $T/aars-main.list
tr ':' '\n' < $T/aars-test.txt | sort -u > $T/aars-test.list
unpack() { # aar, classes dir
  local dir=$T/aars/$(basename "$1" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$1" -d "$dir"; }
  [ -f "$2/.$(basename "$dir")" ] && return 0
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  touch "$2/.$(basename "$dir")"
}
res_args=() packages=()
while read -r aar; do
  [ -n "$aar" ] || continue
  unpack "$aar" $T/classes
  dir=$T/aars/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < $T/aars-main.list
comm -13 $T/aars-main.list $T/aars-test.list | while read -r aar; do
  [ -n "$aar" ] && unpack "$aar" $T/test-classes
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" -J $T/generated-sources/aapt \
  --extra-packages "$extra" -F $T/light.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/light.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.garralia.light
PROPS
