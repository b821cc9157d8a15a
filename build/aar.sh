#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied to target/aar/{main,test}: their classes go to
# target/classes (test-only ones to target/test-classes), their resources into one aapt run that makes
# R for the app and for each AAR, the resource package target/resources.ap_, and the Robolectric
# test config that points at both.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar/x"

res_args=()
packages=()
unpack() { # $1 aar, $2 class output dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$target/aar/x/$name
    if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        (cd "$2" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' || [ $? -eq 11 ])
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && unzip -q -o "$jar" -x 'META-INF/*' || [ $? -eq 11 ])
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
}

for aar in "$target"/aar/main/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "$target/classes"
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    [ -f "$target/aar/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# the app keeps its own copy of the Manifest class aapt makes for the declared permission
rm -f "$target/generated-sources/r/selsalor/com/weilaistore/Manifest.java"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=selsalor.com.weilaistore
EOF
