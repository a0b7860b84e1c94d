#!/usr/bin/env bash
# Readies what javac and Robolectric cannot take from an AAR themselves: each AAR is unpacked into a
# folder of its own, its classes go into the app's (or for the test AARs, the tests') class folder,
# as they would into an APK, and Debian's aapt compiles the app's resources with those of every
# AAR. aapt writes R.java for the app and for each library package (all with the same ids) and the
# resources.ap_ that Robolectric loads.
# Arguments: aapt, framework-res.apk, src/main, target, the AARs' folder, the test AARs' folder
set -euo pipefail
aapt=$1 framework=$2 main=$3 target=$4 aar_files=$5 test_aar_files=$6

unpack() { # aar-folder class-folder
    find "$1" -name '*.aar' | sort | while IFS= read -r aar; do
        dir="$target/aars/${aar#"$1"/}"
        dir=${dir%.aar}
        mkdir -p "$dir" "$2"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then
                unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
            fi
        done
    done
}
unpack "$aar_files" "$target/classes"
unpack "$test_aar_files" "$target/test-classes"

res_args=()
packages=()
while IFS= read -r manifest; do
    dir=$(dirname "$manifest")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    fi
done < <(find "$target/aars" -name AndroidManifest.xml | sort)

mkdir -p "$target/generated-sources/r"
"$aapt" package -f -m --auto-add-overlay \
    -M "$main/AndroidManifest.xml" -S "$main/res" "${res_args[@]}" -A "$main/assets" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
