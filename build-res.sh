#!/usr/bin/env bash
# Unpacks the AARs onto the class path and links the app's and the AARs' resources with Debian's aapt:
# R classes into target/generated-sources/r, the resource table into target/resources.ap_ (read by Robolectric).
# Called by the pom in generate-sources: build-res.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1; FRAMEWORK=$2
APP_PACKAGE=apps.driefcasefordoctors.com
# packages whose R the code imports besides the app's own
OWN_EXTRA=com.drfcase.apps.drfcaseappointwell:app.ehr
TEST_AARS="monitor-|espresso-idling-resource-"

mkdir -p "$T/aar" "$T/aar-res" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
stamp="$T/aar/.unpacked"
if [ ! -f "$stamp" ]; then
  for f in "$T"/aar-files/*.aar; do
    n=$(basename "$f" .aar); d="$T/aar/$n"
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
    if [[ "$n" =~ ^($TEST_AARS) ]]; then out="$T/test-classes"; else out="$T/classes"; fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
      # Kotlin's module files list the top-level functions (e.g. viewModelScope); kotlinc needs them
      [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; }
    done
    if [ -d "$d/res" ] && [[ ! "$n" =~ ^($TEST_AARS) ]]; then
      # aapt 1 against API 29: rewrite what it can't read (see README)
      r="$T/aar-res/$n"; rm -rf "$r"; cp -r "$d/res" "$r"
      find "$r" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      find "$r" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$stamp"
fi

res_args=(); pkgs=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  [[ "$n" =~ ^($TEST_AARS) ]] && continue
  [ -d "$T/aar-res/$n" ] || continue
  res_args+=(-S "$T/aar-res/$n")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}"):$OWN_EXTRA
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --custom-package "$APP_PACKAGE" --extra-packages "$extra"
