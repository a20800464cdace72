#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aars/.
# 1. puts each AAR's classes.jar (and libs/*.jar) into target/classes -> on compile + test class path
# 2. aapt: app res + AAR res -> R.java (app + every library package + com.lib.cooby) and resources apk
# 3. writes com/android/tools/test_config.properties (Robolectric reads only these 3 keys)
set -euo pipefail
B=$1; T=$2
A=$T/aars; GEN=$T/generated-sources/r; OUT=$T/android
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $GEN $OUT; mkdir -p $GEN $OUT/assets $T/classes $T/test-classes/com/android/tools
cp -r $B/src/main/assets/. $OUT/assets/ 2>/dev/null || true

res=(-S $B/src/main/res); pkgs=(com.lib.cooby)
# AARs are unpacked once per target/ (the marker goes with target/classes on a clean)
fresh=1; [ -f $T/classes/.aars-unpacked ] && fresh=0
for aar in $A/*.aar; do
  d=${aar%.aar}
  if [ $fresh = 1 ] || [ ! -f $d/AndroidManifest.xml ]; then
    rm -rf $d; mkdir -p $d; (cd $d && jar xf $aar)
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $T/classes && jar xf $j); done
  fi
  [ -d $d/res ] && res+=(-S $d/res)
  [ -d $d/assets ] && cp -r $d/assets/. $OUT/assets/
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
rm -rf $T/classes/META-INF; touch $T/classes/.aars-unpacked
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

cp $B/src/main/AndroidManifest.xml $OUT/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $OUT/AndroidManifest.xml "${res[@]}" -A $OUT/assets -I $FW \
  -J $GEN --extra-packages "$extra" -F $OUT/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $OUT/AndroidManifest.xml | head -1)
P
