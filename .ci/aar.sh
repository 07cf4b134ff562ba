#!/bin/bash
# Called by pom.xml in generate-sources: unpacks the AAR dependencies (Maven puts none on a class
# path), makes R and target/resources.ap_ with Debian's aapt, and points Robolectric at them.
set -e
T=$PWD/target
rm -rf $T/aar $T/gen && mkdir -p $T/aar $T/gen $T/classes $T/test-classes/com/android/tools $T/assets
res=() pkgs=() n=0
for a in $(tr ':' ' ' < $T/aars-test.txt); do
  n=$((n+1)) d=$T/aar/$n out=$T/classes
  grep -qF "$a" $T/aars-main.txt || out=$T/test-classes
  unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $out; done
  [ $out = $T/classes ] || continue
  [ -d $d/res ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A $T/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages $(IFS=:; echo "${pkgs[*]}") \
  -F $T/resources.ap_
javac -nowarn -d $T/classes $(find $T/gen -name '*.java')
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.dravizo.pos
P
