#!/usr/bin/env bash
# Build step run by Maven (generate-sources), since there is no Android SDK here: unpacks the AAR
# libraries that dependency:copy-dependencies put in target/aars (their classes go on the class
# path), compiles src/main/res with Debian's aapt against framework-res.apk and every AAR's res,
# generates R for the app and for each AAR package, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # $1: folder of AARs, $2: class folder
    for f in "$1"/*.aar; do
        [ -e "$f" ] || continue
        n=$(basename "$f" .aar)
        mkdir -p "$T/aar/$n"
        unzip -qo "$f" -d "$T/aar/$n"
        for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
    done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"

res=() packages=()
for d in "$T"/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        # androidx.core's R is the project's own src/main/java/androidx/core/R.java
        if [ "$p" != androidx.core ]; then packages+=("$p"); fi
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res[@]}" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" 2> >(grep -v 'nothing matches overlay' >&2)

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.zenvenor.foxgrocery.store
PROPS
