#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven resolved and links the resources with aapt2.
# Called by pom.xml in generate-sources: prepare.sh <target dir> <framework-res.apk> <folder of the AARs>
# - each AAR's classes go into target/classes (test-only ones into target/test-classes), since Maven
#   puts no AAR on a class path;
# - aapt2 compiles the app's and the libraries' res/ and links them into target/resources.ap_ (loaded
#   by Robolectric) and the R classes of the app and of every library package (target/generated-sources/r).
set -euo pipefail
target=$1 framework=$2 aarfiles=$3
aars="$target/aars" rdir="$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$rdir"

stamp=$(find "$aarfiles" -name '*.aar' | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$aars/.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$aars" && mkdir -p "$aars"
  for aar in $(find "$aarfiles" -name '*.aar' | sort); do
    name=$(basename "$aar" .aar)
    out="$target/classes"
    [[ $aar == */androidx/test/* ]] && out="$target/test-classes"
    unzip -q -o "$aar" -d "$aars/$name"
    for jar in "$aars/$name/classes.jar" "$aars/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$aars/$name/res" ] && [ -n "$(ls -A "$aars/$name/res")" ]; then
      aapt2 compile --dir "$aars/$name/res" -o "$aars/$name.zip"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars/$name/AndroidManifest.xml" | head -1 >"$aars/$name.package"
    fi
  done
  echo "$stamp" >"$aars/.stamp"
fi

aapt2 compile --dir src/main/res -o "$target/app-res.zip"
libs=() packages=()
for zip in "$aars"/*.zip; do
  libs+=(-R "$zip")
  packages+=("$(cat "${zip%.zip}.package")")
done
# The catcher module's code reads its styleables from an R of its own package.
packages+=(com.garterix.social.catcher.facebook)
rm -rf "$rdir" && mkdir -p "$rdir"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --java "$rdir" --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${libs[@]}" -R "$target/app-res.zip"
