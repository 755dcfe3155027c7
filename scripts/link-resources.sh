#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links every resource with Debian's aapt (see shared/ANDROID-BUILD.md).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
# Packages of the app code that import an R of their own.
app_packages=$(cat "$root/scripts/r-packages.txt" | tr '\n' ':' | sed 's/:$//')
res_args=(-S "$root/src/main/res")
lib_packages=""
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res/values" ]; then
      for f in "$dir"/res/values*/*.xml; do
        sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g' "$f"
      done
    fi
  fi
  [ -f "$dir/classes.jar" ] && (cd "$t/classes" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*')
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && unzip -q -o "$j" -x 'META-INF/*'); done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    lib_packages="$lib_packages:$pkg"
  fi
done
# SmartRefreshLayout's classes name the old support library: point them at AndroidX (as Gradle's Jetifier would).
java "$root/scripts/Jetify.java" "$t/classes/com/scwang"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$root/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "${app_packages}${lib_packages}"
manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$root/src/main/AndroidManifest.xml" | head -1)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$manifest_pkg
PROPS
