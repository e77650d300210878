#!/usr/bin/env bash
# Runs in generate-sources: puts each AAR's classes on the class path, then has aapt make R and the
# resource apk that Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/aar-res $t/generated-sources/r $t/test-config/com/android/tools
res_args=(-S src/main/res)
packages=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in androidx.test*) dest=$t/test-classes ;; *) dest=$t/classes ;; esac
  if [ ! -e "$t/aar-res/$name.done" ]; then
    unzip -qo "$aar" classes.jar -d "$t/aar-res/$name" 2>/dev/null && unzip -qo "$t/aar-res/$name/classes.jar" -d "$dest"
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$t/aar-res/$name" 2>/dev/null || true
    touch "$t/aar-res/$name.done"
  fi
  # androidx AARs give classes only: their res clashes with support-compat's attrs.
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$t/aar-res/$name/res" ] && [ -n "$(ls -A "$t/aar-res/$name/res")" ]; then
    res_args+=(-S "$t/aar-res/$name/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar-res/$name/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# the app's bundled files (e.g. the city list a.json), read through getAssets()
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
root=$(pwd)
cat > $t/test-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.hf.ccwjbao
PROPS
