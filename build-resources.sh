#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources for aapt) and runs Debian's
# aapt to make R (the app's and each support package's) and target/resources.ap_.
# Called by the pom's antrun step at generate-sources; $1 is framework-res.apk.
set -euo pipefail
FRAMEWORK=$1
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r
res_args=() pkgs=()
for f in $T/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    d=$T/aar/$name
    if [ ! -f "$d.done" ]; then
        unzip -qo "$f" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes; fi
        touch "$d.done"
    fi
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
pkgs+=(com.fennovia.zutil)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
