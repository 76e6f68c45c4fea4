#!/usr/bin/env bash
# Unpacks every AAR listed in TARGET/aars.txt: its classes (classes.jar and libs/*.jar) into
# TARGET/classes, its res/ into TARGET/aar/<name>/res. Writes TARGET/aar-res.txt (one res folder
# a line) and TARGET/aar-packages.txt (the manifest packages, joined by ':') for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar"
: > "$target/aar-res.txt"
packages=()
IFS=':' read -r -a aars <<< "$(cat "$target/aars.txt")"
for aar in "${aars[@]}"; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' > /dev/null 2>&1
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        echo "$dir/res" >> "$target/aar-res.txt"
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
(IFS=':'; echo -n "${packages[*]}") > "$target/aar-packages.txt"
