#!/bin/bash
# Usage: aapt-r.sh <basedir> <builddir>
# Links app res + every unpacked AAR's res with Debian aapt; writes R.java for the app and all AAR packages,
# and a resource APK + merged manifest/assets for Robolectric (binary resources mode).
set -euo pipefail
base="$1"; build="$2"
fw=/usr/share/android-framework-res/framework-res.apk
aars="$build/aars"; out="$build/generated-sources/r"; apk="$build/android/resources.apk"
mkdir -p "$out" "$build/android" "$build/classes" "$aars"
# unzip each AAR into its own folder, and its classes.jar + libs/*.jar into target/classes
for f in "$build"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$aars/$n"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$build/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' || true
    done
  fi
done
fixed="$build/aars-res"; resdirs=()
for d in "$aars"/*/; do [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=("$d"); done
# the framework's resource names, as fixres.py wants them (android:TYPE/NAME, one a line)
fwres="$build/fw-res.txt"
[ -s "$fwres" ] || aapt dump resources "$fw" | awk '/^ +spec resource/ {sub(/:$/, "", $4); print $4}' > "$fwres"
python3 "$(dirname "$0")/fixres.py" "$fwres" "$fixed" "${resdirs[@]}"
args=(); pkgs=()
for d in "$aars"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    args+=(-S "$fixed/$(basename "$d")/res"); pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}:de.blinkt.openvpn")
appres=()
[ -d "$base/src/main/res" ] && appres=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -f "$apk"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${appres[@]}" "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$out" -F "$apk" 2>&1 | grep -v '^warning' || true
test -f "$apk" || { echo "aapt failed"; exit 1; }
allj=$(ls ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar | head -1)
python3 "$(dirname "$0")/fixr.py" "$fixed/dropped-android-attrs.json" "$allj" "$out"
# Robolectric test config (binary resources): resources.apk + merged manifest + assets
mkdir -p "$build/test-classes/com/android/tools"
cp "$base/src/main/AndroidManifest.xml" "$build/android/AndroidManifest.xml"
mkdir -p "$build/android/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$build/android/assets/"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$apk
android_merged_manifest=$build/android/AndroidManifest.xml
android_merged_assets=$build/android/assets
android_custom_package=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | sed 's/package="//; s/"//')
P
echo "aapt: linked ${#pkgs[@]} AAR res dirs; R.java files: $(find "$out" -name R.java | wc -l)"
