#!/bin/bash
# Does what Android's build does with the libraries' AARs, for Maven: unpacks their classes beside
# the app's (test-only AARs beside the tests'), compiles every res/ with Debian's aapt2, and links
# them, the app's last, over framework-res.apk into R for the app and each library package, and
# into the resource apk that Robolectric reads through com/android/tools/test_config.properties.
# Run by the pom after maven-dependency-plugin has listed the AARs in target/aars-*.txt.
set -euo pipefail
cd "$(dirname "$0")"
out=$PWD/target
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"
main=":$(cat "$out/aars-main.txt"):"
overlays=() packages=()
for aar in $(tr ':' ' ' < "$out/aars-all.txt"); do
  dir=$out/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [[ $main != *":$aar:"* ]]; then
    [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$out/test-classes"
    continue
  fi
  [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  if [[ -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    overlays+=(-R "$dir/res.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt2 compile --dir src/main/res -o "$out/aars/app-res.zip"
aapt2 link -o "$out/resources.apk" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R "$out/aars/app-res.zip" \
  --auto-add-overlay --java "$out/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.jalnefen
PROPERTIES
