#!/usr/bin/env bash
# Unpacks the AARs named on the command line, puts their classes into target/classes and links the
# app's and the libraries' resources with Debian's aapt (v1) into target/resources.ap_ and the
# libraries' R classes. Called by the pom (generate-sources): resources.sh TARGET FRAMEWORK_RES AAR...
set -euo pipefail
target=$1; framework=$2; shift 2
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"

res_dirs=(-S "$root/src/main/res")
packages=()
for aar in "$@"; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -e "$dir/.unpacked" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
    # AAR resources are written for aapt2; these rewrites make aapt v1 take them.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
        -e 's/<id name="/<item type="id" name="/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ]; then
    res_dirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_dirs[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The committed R.java is the app's R; aapt's copy of it would clash.
rm -f "$target/generated-sources/r/com/galtaria/app/R.java"
