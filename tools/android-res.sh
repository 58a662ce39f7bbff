#!/usr/bin/env bash
# Usage: android-res.sh <src/main> <target>. Explodes the AARs copied to <target>/aar-files/{main,classes-only,test}, unzips
# their classes into <target>/classes resp. test-classes (= on the class paths), then links the app's res with the res of
# every AAR in main (Debian aapt, framework-res API 29): R.java for the app, for each library package and for
# com.cleanerapp.res (same ids) + <target>/resources.ap_ (with the app's assets) that Robolectric reads.
set -euo pipefail
SRC=$1 OUT=$2 FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "$0: no $t: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "$0: no $FW: apt-get install android-framework-res" >&2; exit 1; }
explode() {  # <scope> <exploded dir> <classes dir>
  mkdir -p "$OUT/$2" "$OUT/$3"
  for aar in "$OUT/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue; d=$OUT/$2/$(basename "$aar" .aar); mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$OUT/$3"; done
    [ -d "$d/res" ] || continue   # aapt2-only syntax -> aapt1: <id name/>, android: attrs re-declared with format, @id/ before @+id/
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' -e 's#<attr (name="android:[^"]+") format="[^"]*"#<attr \1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  done
  rm -f "$OUT/$3/META-INF/MANIFEST.MF"
}
set_now=$(ls "$OUT/aar-files/main" "$OUT/aar-files/classes-only" "$OUT/aar-files/test" 2>/dev/null)   # redo all when the AAR set changed or classes were wiped
if [ "$(cat "$OUT/classes/.aars" "$OUT/test-classes/.aars" 2>/dev/null)" != "$set_now$set_now" ]; then
  rm -rf "$OUT/aars" "$OUT/classes-only-aars" "$OUT/test-aars" "$OUT/classes" "$OUT/test-classes"
  explode main aars classes; explode classes-only classes-only-aars classes; explode test test-aars test-classes
  printf '%s' "$set_now" > "$OUT/classes/.aars"; printf '%s' "$set_now" > "$OUT/test-classes/.aars"
fi
rm -rf "$OUT/aar-files"   # copied afresh by each build, so a dropped dependency leaves nothing stale
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(pkg_of "$SRC/AndroidManifest.xml"); res=(-S "$SRC/res"); pkgs=(com.cleanerapp.res)   # app res first: first -S wins
while IFS= read -r d; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p"); fi
done < <(find "$OUT/aars" -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort)
extra=$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"; assets=(); [ -d "$SRC/assets" ] && assets=(-A "$SRC/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$SRC/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
  -J "$OUT/generated-sources/r" --extra-packages "$extra" -F "$OUT/resources.ap_"
