#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar, puts their classes on the
# class path (target/classes) and builds R and target/resources.ap_ with Debian's aapt.
# Run by Maven in generate-sources; the argument is the project's root.
set -euo pipefail
cd "${1:-.}"
aar=target/aar
mkdir -p target/classes target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
for f in "$aar"/*.aar; do
  name=$(basename "$f" .aar)
  dir="$aar/$name"
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  for lib in "$dir"/libs/*.jar; do
    [ -f "$lib" ] && unzip -qo "$lib" -d target/classes
  done
  if [ -d "$dir/res" ]; then
    # aapt reads API 29's framework: drop what is newer, and the forms it cannot parse.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e '/android:lStar/d' \
      -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"\/>/<attr name="\1"\/>/g' \
      -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item name="\1" type="dimen">\2<\/item>/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf target/generated-sources/r/*
# This aapt has no navigation resource type: the graphs are packed as xml resources (NavInflater
# reads them with getXml), @navigation/ references become @xml/, and R gets a navigation class
# with the same ids.
rm -rf target/res && mkdir -p target/res && cp -r src/main/res/. target/res/
if [ -d target/res/navigation ]; then
  mkdir -p target/res/xml && mv target/res/navigation/*.xml target/res/xml/ && rmdir target/res/navigation
  grep -rl '@navigation/' target/res | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S target/res "${res_args[@]}" \
  -I "$framework" -J target/generated-sources/r --extra-packages "$extra" \
  -F target/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar, which API 29's aapt does not make.
find target/generated-sources/r -name R.java | while read -r r; do
  value=$(sed -n 's/.*int ColorStateListItem_lStar *= *\([0-9]*\);.*/\1/p' "$r" | head -1)
  if [ -n "$value" ] && ! grep -q ColorStateListItem_android_lStar "$r"; then
    sed -i "0,/int ColorStateListItem_lStar *= */s//int ColorStateListItem_android_lStar=$value;\n        public static final int ColorStateListItem_lStar=/" "$r"
  fi
done
# The navigation class of the app's R: one field per graph, with its xml resource id.
if [ -d src/main/res/navigation ]; then
  r=target/generated-sources/r/com/valdatix/iot/mobile/fst/R.java
  fields=""
  for g in src/main/res/navigation/*.xml; do
    name=$(basename "$g" .xml)
    value=$(sed -n '/^    public static final class xml {/,/^    }/p' "$r" | sed -n "s/.*public static final int $name=\(0x[0-9a-f]*\);.*/\1/p")
    fields="$fields        public static final int $name=$value;\n"
  done
  sed -i "0,/^    public static final class xml {/s//    public static final class navigation {\n$fields    }\n    public static final class xml {/" "$r"
fi
