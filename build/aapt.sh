#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into TARGET/aars, puts their jars into
# TARGET/classes (TARGET/test-aars: into TARGET/test-classes), then runs aapt over the app's and the AARs' resources: R.java and resources.ap_.
set -euo pipefail
target=$1 framework=$2
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# the expandable-text stand-in (stubs/sdk) reads its attributes from an R of its own package
packages+=(jaydenxiao.com.expandabletextview)
# Robolectric's own AARs (androidx.test) go on the test class path
for aar in "$target"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    mkdir -p "$target/test-classes"
    unzip -p "$aar" classes.jar > "$target/test-aar.jar"
    unzip -qo "$target/test-aar.jar" -d "$target/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done
rm -f "$target/test-aar.jar"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_"
