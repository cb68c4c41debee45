#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes on the class path
# and makes R (app package plus every library package that has resources) with Debian's aapt,
# together with the resource package and test_config.properties that Robolectric loads.
set -euo pipefail
base=$1; target=$2; framework=$3
classes=$target/classes; testclasses=$target/test-classes
mkdir -p "$classes" "$testclasses" "$target/generated-sources/r"
unjar() { # unjar DIR-OF-AARS DEST
  for d in "$1"/*/; do
    [ -d "$d" ] || continue
    if [ ! -f "$d/.unpacked" ]; then
      for j in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ $? = 11 ]; }
      done
      touch "$d/.unpacked"
    fi
  done
}
for kind in aar aar-test; do
  for f in "$target/$kind-files"/*.aar; do
    [ -f "$f" ] || continue
    d="$target/$kind/$(basename "$f" .aar)"
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
    # aapt 1 knows <item type="id">, not the newer <id> tag
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
  done
done
unjar "$target/aar" "$classes"
[ -d "$target/aar-test" ] && unjar "$target/aar-test" "$testclasses"
resargs=(-S "$base/src/main/res"); pkgs=()
for d in "$target"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resargs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
# the app's assets plus each AAR's (libphonenumber-android keeps its metadata there)
assets=$target/merged-assets; rm -rf "$assets"; mkdir -p "$assets"; cp -r "$base/src/main/assets/." "$assets"
for d in "$target"/aar/*/assets; do [ -d "$d" ] && cp -r "$d/." "$assets"; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${resargs[@]}" \
  -A "$assets" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$testclasses/com/android/tools"
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.meltemex.loungeme
PROPS
