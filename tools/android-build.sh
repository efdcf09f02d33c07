#!/usr/bin/env bash
# Called by the build (pom.xml, generate-sources) with the path of framework-res.apk: unpacks every
# AAR's classes into target/classes (test-only AARs into target/test-classes), compiles
# src/main/res with each AAR's res into target/app.ap_ with Debian's aapt, writes the R classes
# under target/r, and tells Robolectric where the manifest and the resources are.
set -e
t=target
rm -rf $t/aar $t/r
mkdir -p $t/aar $t/r $t/tmp $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
for a in $t/test-aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar/$n
  unzip -qo "$a" -d "$d"
  if [ -f "$t/aars/$n.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$out" > /dev/null; fi
  done
  if [ -f "$t/aars/$n.aar" ] && [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # androidx/cardview/R.java of the first commit already is that class
    if [ "$p" != androidx.cardview ]; then pkgs+=("$p"); fi
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$1" -J $t/r -F $t/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.obdeto.stg\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/app.ap_" > $t/test-classes/com/android/tools/test_config.properties
