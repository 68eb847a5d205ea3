#!/usr/bin/env bash
# Android steps Maven has no plugin for: unpack the AARs onto the class paths, make R with aapt
# from the app's and the AARs' resources, and lay out the sources that compile (all of
# src/main/java and stubs/ but the files in build/excluded.txt).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r

unpack() { # $1 aar, $2 class output folder, $3 unpack folder
    local name; name=$(basename "$1" .aar)
    local d=$3/$name
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
        if [ -d "$d/res" ]; then
            find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
            find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
        fi
        # refresh-layout-kernel is published pre-AndroidX: point its classes at AndroidX (build/Jetify.java).
        if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac 'android/support/v4/view/NestedScrolling' >/dev/null; then
            java -cp "$T/tools/*" build/Jetify.java "$d/classes.jar" "$d/classes-jetified.jar"
            mv "$d/classes-jetified.jar" "$d/classes.jar"
        fi
        touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$2" 2>/dev/null
    done
    return 0
}
for a in $T/aars/*.aar; do unpack "$a" $T/classes $T/aar-x; done
for a in $T/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes $T/aar-test-x; done

# R for the app, the two other R packages the code imports, and each AAR package whose classes read R.
pkgs="com.altaza.asda.common:com.belvatec.dqstudio"
resargs=(-S src/main/res)
for d in $T/aar-x/*/; do
    [ -d "$d/res" ] && resargs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -f "$d/classes.jar" ] || continue
    if unzip -p "$d/classes.jar" 2>/dev/null | grep -ac "${p//.//}/R\\$" >/dev/null; then pkgs="$pkgs:$p"; fi
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    "${resargs[@]}" -I $FW -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_

# Sources that compile.
rm -rf $T/build-src; mkdir -p $T/build-src
cp -r src/main/java/. $T/build-src/
[ -d stubs ] && cp -r stubs/. $T/build-src/
find $T/build-src -type f -not -name '*.java' -not -name '*.kt' -delete
{ grep -v '^\s*#' build/excluded.txt || true; } | sed '/^\s*$/d' | while read -r f; do
    rm -f "$T/build-src/${f#src/main/java/}"
done
