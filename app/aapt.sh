#!/usr/bin/env bash
# Runs Debian's aapt on the app's resources and every library's: writes R (app and libraries)
# under TARGET/generated-sources/r and the resources apk that Robolectric reads, named in
# TARGET/test-classes/com/android/tools/test_config.properties.
set -euo pipefail
main=$1 libs=$2 target=$3 framework=$4
gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen" "$target/test-classes/com/android/tools"
apk="$(cd "$target" && pwd)/resources.ap_"
args=(-S "$main/res")
while read -r res; do args+=(-S "$res"); done < "$libs/aar-res.txt"
[ -d "$main/assets" ] && args+=(-A "$main/assets")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${args[@]}" -I "$framework" \
    --extra-packages "$(cat "$libs/aar-packages.txt")" -J "$gen" -F "$apk"
echo "android_resource_apk=$apk" > "$target/test-classes/com/android/tools/test_config.properties"
