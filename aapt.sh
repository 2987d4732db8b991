#!/bin/bash
# Called by the pom at generate-sources, after dependency:copy-dependencies put every AAR in target/aar.
# Puts each AAR's classes on the class path (unzipped into target/classes), compiles app + AAR res with
# aapt into target/resources.ap_, compiles the R classes of the app and of every AAR package, and
# tells Robolectric where the manifest and resource APK are (com/android/tools/test_config.properties).
set -euo pipefail
fw=/usr/share/android-framework-res/framework-res.apk  # Debian's API 29 framework; aapt can't read android-all
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $fw ] ||
  { apt-get update -q && apt-get install -y -q aapt android-framework-res unzip; } >&2
t=$PWD/target; res=(-S src/main/res); pkgs=()
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? = 11 ]
  unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then  # rewrite AAPT2-only syntax that aapt 1 rejects: in values, <id name=..> tags and
    # a format= on android: attrs; elsewhere (layouts...), "@id/x" used before the "@+id/x" that defines it
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")   # app res comes first: first -S wins
  fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$t/r" "$t/test-classes/com/android/tools"
[ -d src/main/assets ] && res+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $fw \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/r" -F "$t/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$t/classes" $(find "$t/r" -name R.java)
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_resource_apk=$t/resources.ap_" "android_custom_package=com.elretia.app" \
  > "$t/test-classes/com/android/tools/test_config.properties"
