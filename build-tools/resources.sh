#!/usr/bin/env bash
# Build step (called by Maven in generate-sources): puts each AAR's classes onto the class path,
# has Debian's aapt make R for the app and the AARs and package the resources into an apk, and
# tells Robolectric where the manifest and that apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aars
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $aars $target/classes $target/generated-sources/r $target/r-new $target/test-classes/com/android/tools
res_args=()
packages=(com.daldalix.resources com.daldalix.app com.daldalix.core com.daldalix.res)
for file in $target/aar-files/*.aar; do
  aar=$aars/$(basename "$file" .aar)
  [ -d "$aar" ] && [ "$aar" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; }
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $target/classes
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $target/classes; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I $framework -J $target/r-new \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $target/resources.ap_
# Only a changed R replaces the old one: the compiler takes a rewritten file for a changed source.
# R's ids are constants that javac copies into their users, so a changed R has every source compiled.
changed=
for file in $(cd $target/r-new && find . -name '*.java'); do
  cmp -s $target/r-new/$file $target/generated-sources/r/$file \
    || { mkdir -p "$(dirname $target/generated-sources/r/$file)"; cp $target/r-new/$file $target/generated-sources/r/$file; changed=1; }
done
rm -rf $target/r-new
[ -z "$changed" ] || find src/main/java src/test/java -name '*.java' -exec touch {} +
config=$target/test-classes/com/android/tools/test_config.properties
cat > $config.new <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.daldalix.gfa4
PROPS
cmp -s $config.new $config && rm $config.new || mv $config.new $config
